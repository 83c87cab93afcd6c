package unnamed;

import java.util.Comparator;

/**
 * A {@link Iterable} whose elements are in a defined sort order.
 */
public interface SortedIterable<T> extends Iterable<T> {

    /**
     * Returns the comparator that defines the order of the elements.
     */
    Comparator<? super T> comparator();
}
