/*
 * Keeps http and https links inside the WebView and hands every other url to the app's router,
 * with the activity as its context.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the camp's web pages: web links load in place, app links (paths and the app's
 * scheme) are opened by the router.
 */
public class CampWebViewClient extends WebViewClient {
    public final Activity activity;

    public CampWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the url itself, and a null url is treated the same
        // way.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // The router's result decides whether the load counts as consumed.
        return Router.getInstance().route(activity, url);
    }
}
