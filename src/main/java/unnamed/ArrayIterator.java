/*
 * Walks an array in order through a public index, throwing NoSuchElementException past the end and
 * rejecting remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T>, Iterable<T> {
    public final T[] items;
    public int index;

    public ArrayIterator(T[] array) {
        this.items = array;
        this.index = 0;
    }

    @Override public boolean hasNext() {
        return index < items.length;
    }

    @Override public T next() {
        if (index >= items.length) throw new NoSuchElementException();
        return items[index++];
    }

    @Override public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override public Iterator<T> iterator() {
        // Returns itself, so for-each loops share the index and a second loop over one instance
        // yields nothing.
        return this;
    }
}
