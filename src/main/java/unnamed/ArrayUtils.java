/*
 * Null-safe emptiness checks for arrays and lists, plus a linear search that matches by equals or
 * by null; contains is built on the -1 result of indexOf.
 */
package unnamed;

import java.util.List;

public class ArrayUtils {
    /**
     * Shared zero-length int array; it has no elements, so one instance can be handed out
     * anywhere.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static boolean isEmptyInts(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyFloats(float[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyBytes(byte[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Scans from index 0 and returns the first match, or -1 for a null or empty array or no match;
     * a null item matches the first null slot, otherwise item.equals decides, e.g. indexOf({"a",
     * null, "a"}, "a") gives 0.
     */
    public static int indexOf(Object[] array, Object item) {
        if (isEmptyArray(array)) {
            return -1;
        } else {
            for (int i = 0; i < array.length; ++i) {
                if (item == null) {
                    if (array[i] == null) {
                        return i;
                    }
                } else if (item.equals(array[i])) {
                    return i;
                }
            }

            return -1;
        }
    }

    /**
     * A null or empty array gives false, because indexOf returns -1 there.
     */
    public static boolean contains(Object[] array, Object item) {
        return indexOf(array, item) >= 0;
    }
}
