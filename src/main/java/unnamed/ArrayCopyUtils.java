/*
 * The generic overload keeps the source's runtime type through Arrays.copyOf, so a copy of a
 * String[] is still a String[].
 */
package unnamed;

import java.util.Arrays;

/** Shallow copies of arrays; null stays null. */
public class ArrayCopyUtils {

    public static <T> T[] copy(T[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }

    public static int[] copy(int[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }
}
