/*
 * Builds a Cookie request header value by joining each cookie's name and value with '=' and
 * putting "; " between pairs, in list order. toHeader returns the same string.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;

/**
 * The value of a request's Cookie header: name=value pairs joined by "; ".
 */
public class CookieHeaders {

    public static String toHeaderValue(List<Cookie> cookies) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cookies.size(); i++) {
            // The separator goes before every pair except the first. Two cookies give "a=1; b=2",
            // and an empty list gives an empty string.
            if (i > 0) {
                sb.append("; ");
            }
            Cookie cookie = cookies.get(i);
            sb.append(cookie.name()).append('=').append(cookie.value());
        }
        return sb.toString();
    }

    public static String toHeader(List<Cookie> cookies) {
        return toHeaderValue(cookies);
    }
}
