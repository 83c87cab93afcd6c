/*
 * Holds a static list of JsMethod subclasses and the base class whose instances bind themselves to
 * a WebView's JavaScript at construction.
 */
package com.vallenix.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;

public class JsMethodManager {
    public static List<Class<? extends JsMethod>> jsMethodClassList = new ArrayList<>();

    public static void registerJsMethod(Class<? extends JsMethod> clz) {
        // A class already in the list is not added again, so repeated registration keeps one
        // entry.
        if (!jsMethodClassList.contains(clz)) {
            jsMethodClassList.add(clz);
        }
    }

    public static void unregisterJsMethod(Class<? extends JsMethod> clz) {
        jsMethodClassList.remove(clz);
    }

    public abstract static class JsMethod {

        public Activity activity;
        public WebView webView;

        @SuppressLint("JavascriptInterface")
        public JsMethod(WebView webView) {
            this.webView = webView;
            activity = ActivityUtils.getActivityFromContext(webView.getContext());
            // This runs in the base constructor before subclass fields are set, so getJsClassName
            // overrides must not rely on them.
            webView.addJavascriptInterface(this, getJsClassName());
        }

        public abstract String getJsClassName();
    }
}
