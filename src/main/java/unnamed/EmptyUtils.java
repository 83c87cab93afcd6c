/*
 * Decides emptiness for any object: null, zero-length text, empty collections and maps, and arrays
 * of length zero count as empty, and every other object counts as non-empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/** Null-or-empty checks for text, collections, maps and arrays. */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection also covers primitive arrays such as int[], which cannot be cast to Object[].
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        // Any other type is never empty, so an Integer 0 or a blank object returns false.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
