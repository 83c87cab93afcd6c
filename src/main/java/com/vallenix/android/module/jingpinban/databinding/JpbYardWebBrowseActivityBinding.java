/*
 * Wraps the web browse activity layout, whose root view is itself the FbWebView, so rootView and
 * webView refer to the same object. inflate creates the view detached, attaches it when asked, and
 * passes it to bind. bind checks for a null root, then casts it without any child lookups.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class JpbYardWebBrowseActivityBinding implements ViewBinding {
  @NonNull
  public final FbWebView rootView;

  @NonNull
  public final FbWebView webView;

  public JpbYardWebBrowseActivityBinding(@NonNull FbWebView rootView,
      @NonNull FbWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FbWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbYardWebBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbYardWebBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_yard_web_browse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbYardWebBrowseActivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing that keeps a null root from
    // being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FbWebView webView = (FbWebView) rootView;

    return new JpbYardWebBrowseActivityBinding((FbWebView) rootView, webView);
  }
}
