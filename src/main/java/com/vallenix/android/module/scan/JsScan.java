/*
 * Exposes a scan call to WebView JavaScript under the name hybridQr. It opens the /scan route and
 * asks for the raw text to be handed back, under request code REQUEST_SCAN.
 */
package com.vallenix.android.module.scan;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.webview.JsMethodManager;

import unnamed.RouteRequest;
import unnamed.Router;

public class JsScan extends JsMethodManager.JsMethod {
    public static final String JS_CLASS = "hybridQr";
    public static final int REQUEST_SCAN = 101;

    public JsScan(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsClassName() {
        return JS_CLASS;
    }

    @JavascriptInterface
    public void scan() {
        // With no attached activity there is nothing to start the route from, so the call is
        // dropped silently.
        if (activity == null) {
            return;
        }

        Router.getInstance().open(activity,
                new RouteRequest.RouteRequestBuilder()
                        .path("/scan")
                        .param("returnScanResult", true)
                        .requestCode(REQUEST_SCAN)
                        .build()
        );
    }
}
