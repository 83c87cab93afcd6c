/*
 * Splits off the fragment, appends an encoded key=value pair and puts the fragment back; a null
 * url gives null, and a null or empty value gives "key=".
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Adds a query parameter to a URL, before any "#fragment" part.
 */
public class UrlParamAppender {

    public static String appendParam(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        String param = Uri.encode(key) + "=" + (TextUtils.isEmpty(value) ? "" : Uri.encode(value));
        String separator = url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?";
        return url + separator + param + fragment;
    }
}
