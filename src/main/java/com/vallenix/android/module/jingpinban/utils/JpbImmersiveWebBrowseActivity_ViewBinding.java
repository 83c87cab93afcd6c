/*
 * Binds the browser activity's web view and back icon from an inflated view by id, and clears both
 * fields again on unbind.
 */
package com.vallenix.android.module.jingpinban.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class JpbImmersiveWebBrowseActivity_ViewBinding implements Unbinder {
  public JpbImmersiveWebBrowseActivity target;

  @UiThread
  public JpbImmersiveWebBrowseActivity_ViewBinding(JpbImmersiveWebBrowseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FbWebView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpbImmersiveWebBrowseActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.backIcon = null;
  }
}
