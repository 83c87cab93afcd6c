/*
 * Holds the two child views of the account destruction screen layout, a TitleBar and an FbWebView,
 * under a LinearLayout root. Both inflate overloads end in bind, which returns an instance only
 * when both children are found.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class AccountUserDestroyAccountActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbWebView webView;

  public AccountUserDestroyAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull FbWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: default layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; a true attachToParent then requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.account_user_destroy_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If title_bar is missing, the block is left at once and the message names it; web_view is
    // looked up only after title_bar is found.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      FbWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise it throws a
      // class cast error.
      return new AccountUserDestroyAccountActivityBinding((LinearLayout) rootView, titleBar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
