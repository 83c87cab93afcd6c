/*
 * An empty check for int arrays that accepts null, plus a shared zero-length array.
 */
package unnamed;

public class IntArrayHelper {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
