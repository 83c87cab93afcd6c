/*
 * Null-tolerant helpers over collections, arrays and delimited strings: null input counts as empty
 * and gives empty results rather than exceptions. splitToInts and join convert between int arrays
 * and text, with toIntArray and toSet converting between boxed and primitive forms. filter changes
 * the given list in place, while copyRange appends a slice to another list.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return isEmpty(array);
    }

    /**
     * Each element is unboxed in iteration order, so a null element throws NullPointerException.
     */
    public static int[] toIntArray(Collection<Integer> values) {
        if (values == null) {
            return new int[0];
        }
        int[] result = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            result[i++] = value;
        }
        return result;
    }

    /** A modifiable list of the array's elements; empty for null. */
    public static <T> List<T> toList(T[] array) {
        // The copy means adding to or removing from the result never touches the array, which
        // Arrays.asList alone would not allow.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> List<T> asList(T[] array) {
        return toList(array);
    }

    /**
     * For {1, 3, 5} and "," this gives "1,3,5"; a null or empty array gives "".
     */
    public static String join(int[] values, String separator) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    /** "1,3,5" to {1, 3, 5}; empty parts are skipped, a null or empty string gives an empty array. */
    public static int[] splitToInts(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return new int[0];
        }
        List<Integer> values = new ArrayList<>();
        // split treats separator as a regular expression, so "." or "|" must be escaped. Parts are
        // trimmed, so "1, 3,,5" gives {1, 3, 5}. A part that is not a number throws
        // NumberFormatException.
        for (String part : str.split(separator)) {
            if (!part.trim().isEmpty()) {
                values.add(Integer.parseInt(part.trim()));
            }
        }
        return toIntArray(values);
    }

    /** The values as a set in their order; null gives an empty set. */
    public static Set<Integer> toSet(int[] values) {
        // LinkedHashSet keeps first-seen order and drops duplicates, so {3, 1, 3} gives [3, 1].
        Set<Integer> set = new LinkedHashSet<>();
        if (values != null) {
            for (int value : values) {
                set.add(value);
            }
        }
        return set;
    }

    /**
     * A test on one element.
     */
    public interface Condition<T> {
        boolean accept(T t);
    }

    /**
     * Keeps only the elements that pass condition; the list itself is changed.
     */
    public static <T> void filter(List<T> list, Condition<T> condition) {
        if (list == null) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException, but the list must
        // support remove; a fixed-size list throws.
        java.util.Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (!condition.accept(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Appends the items of src from index from (inclusive) to to (exclusive) to dst.
     */
    public static <T> void copyRange(List<T> src, List<T> dst, int from, int to) {
        // Indexes past the end of src are skipped, so to may exceed its size; a from below 0
        // throws from get.
        for (int i = from; i < to && i < src.size(); i++) {
            dst.add(src.get(i));
        }
    }
}
