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
        return Uri.encode(url, ":/?&=#%@+,;~!*'()$[]");
    }
}
