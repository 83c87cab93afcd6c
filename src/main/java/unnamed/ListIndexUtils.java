/*
 * Finds an object's position in a list by reference rather than by equals.
 */
package unnamed;

import java.util.List;

public class ListIndexUtils {

    /** Position of this very object in the list (compared by identity), or -1 if absent or the list is null. */
    public static <T> int indexOf(List<T> list, T item) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // Because this uses ==, equal but distinct objects don't match. A null item matches
            // the first null element.
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
