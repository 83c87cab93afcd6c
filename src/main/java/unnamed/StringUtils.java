/*
 * Null-safe text helpers: checks for empty or blank text, equality by content, a contains check,
 * and joining a collection with a separator.
 */
package unnamed;

import java.util.Collection;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        // Null and "" both count as empty; a string of spaces does not.
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean hasContent(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * Whitespace is decided by Character.isWhitespace, so Unicode spaces such as an em space also
     * count as blank.
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares text by content through toString, so a StringBuilder holding "ab" equals the String
     * "ab". Two nulls are equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    /**
     * If either argument is null the result is false, even when both are null.
     */
    public static boolean contains(CharSequence s, CharSequence part) {
        return s != null && part != null && s.toString().contains(part);
    }

    /**
     * A null collection gives ""; null elements are written as "null". The separator goes only
     * between elements.
     */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return sb.toString();
        }
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }
}
