/*
 * Null-or-empty tests for int, byte and object arrays, so callers need no separate null check
 * before reading length.
 */
package unnamed;

public class ArrayHelper {

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }
}
