/*
 * Static helpers for making image urls loadable: encode escapes a raw url, and resizeUrl adds size
 * query values.
 */
package unnamed;

import android.net.Uri;

public final class UrlEncoder {

    private UrlEncoder() {
    }

    /**
     * Encodes characters that are not allowed in a url (spaces, Chinese file names, ...), keeping
     * the characters that give the url its structure. Null gives "".
     */
    public static String encode(String url) {
        if (url == null) {
            return "";
        }
        // Characters in the allow list, '%' included, pass through, so existing escapes are not
        // escaped twice; "a b.jpg" becomes "a%20b.jpg".
        return Uri.encode(url, ":/?&=#%@+,;~!*'()$[]");
    }

    /**
     * Asks the image server for a copy scaled to the given size (width and height query values).
     */
    public static String resizeUrl(String url, int width, int height) {
        if (url == null) {
            return "";
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build().toString();
    }
}
