/*
 * Declares a raw-typed multiset ordered by its comparator. It offers the first and last entries,
 * to read or to remove, a descending form, and sub-ranges bounded at one or both ends, with each
 * end open or closed as BoundType says.
 */
package unnamed;

import com.google.common.collect.BoundType;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Set;

public interface SortedMultiset extends Multiset, SortedIterable {
    @Override
    Comparator comparator();

    Multiset.Entry firstEntry();

    Multiset.Entry lastEntry();

    Multiset.Entry pollFirstEntry();

    Multiset.Entry pollLastEntry();

    NavigableSet elementSet();

    @Override
    Set entrySet();

    SortedMultiset descendingMultiset();

    SortedMultiset headMultiset(Object upperEndpoint, BoundType boundType);

    SortedMultiset subMultiset(Object lowerEndpoint, BoundType lowerBoundType, Object upperEndpoint, BoundType upperBoundType);

    SortedMultiset tailMultiset(Object lowerEndpoint, BoundType boundType);
}
