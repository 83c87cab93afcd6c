/*
 * Binds the points_activity layout: a title bar, a title container view and an FbWebView, all
 * inside a FrameLayout root. inflate creates the tree and passes it to bind. bind resolves the
 * three IDs in order and either builds the binding or throws, naming the first ID not found.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class PointsActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleContainer;

  @NonNull
  public final FbWebView webView;

  public PointsActivityBinding(@NonNull FrameLayout root, @NonNull TitleBar titleBar,
      @NonNull View titleContainer, @NonNull FbWebView webView) {
    this.root = root;
    this.titleBar = titleBar;
    this.titleContainer = titleContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only to supply layout params. Attaching is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.points_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception after the block names the failing ID.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is cast to FbWebView. A view of another class under web_view throws
      // ClassCastException instead of reaching the null check.
      FbWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PointsActivityBinding((FrameLayout) rootView, titleBar, titleContainer, webView);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
