/*
 * Supplies, by index, a new iterator over the matching iterable of a ConcatenatedIterable; the
 * size given to the base class is the number of parts.
 */
package unnamed;

import java.util.Iterator;

public class ConcatIterator extends IteratorWrapper {
    public final ConcatenatedIterable outer;

    public ConcatIterator(ConcatenatedIterable concatenatedIterable, int size) {
        super(size);
        this.outer = concatenatedIterable;
    }

    @Override
    public Iterator iteratorAt(int index) {
        return this.outer.iterables[index].iterator();
    }
}
