/*
 * Substring test where a null text or keyword is a non-match; an empty keyword matches any
 * non-null text.
 */
package unnamed;

public class TextMatchUtils {

    /**
     * True when text holds keyword, e.g. "重庆市" matches "重庆". Null on either side never matches.
     */
    public static boolean matches(String text, String keyword) {
        return text != null && keyword != null && text.contains(keyword);
    }
}
