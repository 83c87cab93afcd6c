/*
 * Presents several iterables as one sequence in array order; each iterator() call builds a fresh
 * ConcatIterator, so every pass asks each part for a new iterator.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class ConcatenatedIterable extends FluentIterable {
    public final Iterable[] iterables;

    public ConcatenatedIterable(Iterable[] iterables) {
        this.iterables = iterables;
    }

    @Override
    public Iterator iterator() {
        return Iterators.concat(new ConcatIterator(this, this.iterables.length));
    }
}
