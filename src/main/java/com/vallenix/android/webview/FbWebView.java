/*
 * A WebView that, in every constructor, builds one instance of each JsMethod class listed in
 * JsMethodManager and passes itself to that class's WebView constructor.
 */
package com.vallenix.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView; each JS method the modules registered with JsMethodManager is added to it.
 */
public class FbWebView extends WebView {

    public FbWebView(Context context) {
        super(context);
        addJsMethods();
    }

    public FbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJsMethods();
    }

    public FbWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addJsMethods();
    }

    public final void addJsMethods() {
        for (Class<? extends JsMethodManager.JsMethod> cls : JsMethodManager.jsMethodClassList) {
            try {
                // Each class needs a public constructor taking a WebView; a class whose
                // construction throws is printed and skipped, and the remaining classes are still
                // added.
                cls.getConstructor(WebView.class).newInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
