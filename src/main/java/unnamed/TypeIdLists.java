/*
 * Holds two public static lists of integer type ids, filled once in a static initializer when the
 * class is first used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeIdLists {
    /**
     * The lists are mutable and shared, so a change made by any caller is seen by every other
     * user.
     */
    public static List<Integer> primaryTypes = new ArrayList<>();
    public static List<Integer> secondaryTypes = new ArrayList<>();
    static {
        // ArrayList keeps insertion order, so the order below is kept as written, not sorted.
        primaryTypes.add(5);
        primaryTypes.add(6);
        primaryTypes.add(10);
        primaryTypes.add(7);
        primaryTypes.add(9);
        primaryTypes.add(11);
        primaryTypes.add(102);
        primaryTypes.add(103);
        primaryTypes.add(199);
        primaryTypes.add(13);
        primaryTypes.add(14);
        primaryTypes.add(15);
        primaryTypes.add(16);
        primaryTypes.add(104);
        primaryTypes.add(17);
        primaryTypes.add(18);
        primaryTypes.add(19);

        secondaryTypes.add(2);
        secondaryTypes.add(1);
        secondaryTypes.add(3);
        secondaryTypes.add(8);
        secondaryTypes.add(4);
        secondaryTypes.add(101);
        secondaryTypes.add(12);
    }
}
