/*
 * Offers two static hooks that take a page listener, a WebView and a URL; as shown, both return
 * without using their arguments.
 */
package unnamed;

import android.webkit.WebView;

import com.vallenix.android.business.common.browser.Browser;

public final class BrowserWebViewHelper {
    public static void onPageStart(Browser.PageEventListener owner, WebView view, String url) {
    }

    public static void onPageFinish(Browser.PageEventListener owner, WebView view, String url) {
    }
}
