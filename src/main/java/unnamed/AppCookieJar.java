/*
 * Keeps the cookies in one in-memory list guarded by this object's lock. OkHttp hands response
 * cookies to saveFromResponse and asks loadForRequest which ones to send, while getCookie,
 * hasCookie and getCookies let other code read the same list by name or as a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The app's cookie jar: keeps the cookies the servers set (the session among them) for this process
 * and sends back those that match each request. Also serves as ApiManager's cookie store.
 */
public class AppCookieJar implements CookieJar, ApiManager.CookieStore {

    public final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        // A new cookie replaces any stored one with the same name, domain and path. An
        // already-expired cookie only removes, so a server deletes a cookie by resending it with a
        // past expiry.
        for (Cookie cookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies are pruned here, during the scan. The rest are sent only if OkHttp's
            // matches accepts the URL's host, path and scheme.
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized String getCookie(String key) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(key)) {
                return cookie.value();
            }
        }
        return null;
    }

    @Override
    public boolean hasCookie(String key) {
        return getCookie(key) != null;
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies);
    }
}
