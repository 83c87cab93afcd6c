/*
 * Binds WebBrowseActivity's titleBar and webView fields to views found by id in the given source
 * view, using the required-view lookup. unbind clears the fields again.
 */
package com.vallenix.android.sundries.browser;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.sundries.R;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class WebBrowseActivity_ViewBinding implements Unbinder {

    public WebBrowseActivity target;

    @UiThread
    public WebBrowseActivity_ViewBinding(WebBrowseActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FbWebView.class);
    }

    @Override
    public void unbind() {
        WebBrowseActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.webView = null;
    }
}
