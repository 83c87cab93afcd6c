/*
 * Static text checks and URL encoding. isBlank uses trim, which removes only characters up to
 * U+0020, so "\t \n" is blank but a full-width space is not. encode turns spaces into "+", e.g. "a
 * b" gives "a+b".
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Text checks and URL encoding. */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** UTF-8 URL encoding; null gives "". */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If the encoding is unavailable the input comes back unencoded.
            return text;
        }
    }
}
