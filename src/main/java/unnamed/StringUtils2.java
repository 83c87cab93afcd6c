/*
 * A second set of text helpers with empty, blank and join checks, including a join for arrays. It
 * differs from StringUtils only in how it decides what counts as blank.
 */
package unnamed;

import java.util.Collection;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // trim only removes characters up to U+0020, so an em space on its own is not blank here,
        // although StringUtils.isBlank treats it as blank.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * A null collection gives ""; null elements are written as "null".
     */
    public static String join(Collection<?> items, CharSequence separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            boolean first = true;
            for (Object item : items) {
                if (!first) {
                    sb.append(separator);
                }
                first = false;
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * Works like the collection join but for arrays, using the index to decide where separators
     * go.
     */
    public static String join(Object[] items, CharSequence separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }
}
