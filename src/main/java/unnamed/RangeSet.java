package unnamed;

import com.google.common.collect.Range;

import java.util.Set;

/**
 * Declares the set-of-ranges operations used here: listing, complement, enclosure test, emptiness
 * and removing another set's ranges.
 */
public interface RangeSet<C extends Comparable> {
    Set<Range<C>> asRanges();

    RangeSet<C> complement();

    boolean encloses(Range<C> range);

    boolean isEmpty();

    void removeAll(RangeSet<C> rangeSet);
}
