/*
 * Copies the app's session cookies into the WebView CookieManager and should be called before a
 * page loads. Cookies are always enabled first, and a missing store or cookie list ends the method
 * without copying anything.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.List;

import okhttp3.Cookie;

/**
 * Readies the WebView side before a page loads: cookies are accepted and the app's session
 * cookies are handed to the WebView's cookie store, so pages see the signed-in user.
 */
public class WebViewPreparer {

    public static void prepare(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        ApiManager.CookieStore cookieStore = ApiManager.getInstance().getCookieStore();
        if (cookieStore == null) {
            return;
        }
        List<Cookie> cookies = cookieStore.getCookies();
        if (cookies == null) {
            return;
        }
        for (Cookie cookie : cookies) {
            String scheme = cookie.secure() ? "https://" : "http://";
            cookieManager.setCookie(scheme + cookie.domain() + cookie.path(), cookie.toString());
        }
        // Flushing writes the cookies to persistent storage now, instead of waiting for the
        // automatic sync.
        cookieManager.flush();
    }
}
