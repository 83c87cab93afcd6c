/*
 * A null-safe emptiness test for text, collections, maps and arrays, where any other object counts
 * as non-empty.
 */
package com.vallenix.android.log.logback.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * Null, an empty text, collection, map or array count as empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Only the length counts, so " " is not empty.
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Works for primitive arrays too, through reflection: new int[0] is empty, while a number
        // such as 0 is not.
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }
}
