/*
 * Holds three lists of one element type together, set once in the constructor and never
 * reassigned.
 */
package unnamed;

import java.util.List;

public class ListTriple<T> {
    public final List<T> firstList;
    public final List<T> secondList;
    public final List<T> thirdList;

    public ListTriple(List<T> firstList, List<T> secondList, List<T> thirdList) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }
}
