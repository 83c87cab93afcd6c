/*
 * Binds DestroyAccountWebActivity's title bar and web view from the layout and clears them on
 * unbind. Each lookup fails if the view is missing or not of the expected type, and unbind throws
 * if called twice.
 */
package com.vallenix.android.module.account.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class DestroyAccountWebActivity_ViewBinding implements Unbinder {
    public DestroyAccountWebActivity target;

    @UiThread
    public DestroyAccountWebActivity_ViewBinding(DestroyAccountWebActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FbWebView.class);
    }

    /**
     * target is nulled before the fields are cleared, so a repeated unbind is caught by the check
     * above.
     */
    public void unbind() {
        DestroyAccountWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.webView = null;
    }
}
