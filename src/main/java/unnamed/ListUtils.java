/*
 * Null-tolerant emptiness checks: a null collection or int array counts as empty. isNotEmpty is
 * the exact negation of isEmpty.
 */
package unnamed;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isArrayEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
