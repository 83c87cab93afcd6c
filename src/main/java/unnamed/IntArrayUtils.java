/*
 * Converts between int arrays, comma-joined strings and Integer collections, and treats null input
 * as empty.
 */
package unnamed;

import java.util.Collection;

public class IntArrayUtils {

    public static boolean isEmpty(int[] array) {
        return CollectionUtils2.isEmptyArray(array);
    }

    public static String join(int[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Joins with commas and no spaces: {3, 1, 4} gives "3,1,4", and an empty array gives "".
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static int[] toIntArray(Collection<Integer> list) {
        if (list == null) {
            return new int[0];
        }
        int[] array = new int[list.size()];
        int i = 0;
        for (Integer value : list) {
            // Null elements become 0, so the result keeps the collection's size and order.
            array[i++] = value == null ? 0 : value;
        }
        return array;
    }
}
