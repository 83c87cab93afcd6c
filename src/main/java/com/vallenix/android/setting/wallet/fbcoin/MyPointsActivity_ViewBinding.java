/*
 * Binds MyPointsActivity's title bar and web view fields to views found by id under the source
 * view; unbind clears both fields.
 */
package com.vallenix.android.setting.wallet.fbcoin;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.R;
import com.vallenix.android.webview.FbWebView;

import butterknife.internal.Utils;

public class MyPointsActivity_ViewBinding implements Unbinder {

    public MyPointsActivity target;

    @UiThread
    public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
        this.target = target;
        // Butter Knife's required lookup throws if the id is missing or the view has the wrong
        // type, naming the field in its message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FbWebView.class);
    }

    @Override
    public void unbind() {
        MyPointsActivity target = this.target;

        target.titleBar = null;
        target.webView = null;

    }
}
