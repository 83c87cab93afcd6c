/*
 * Walks an int array in order as a Kotlin IntIterator. The index field always points at the next
 * element to return.
 */
package unnamed;
import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends IntIterator {

    public final int[] array;
    public int index;

    public IntArrayIterator(int[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public int nextInt() {
        try {
            // Past the end, the post-increment is undone so index stays at array.length. The error
            // is rethrown as NoSuchElementException, as the iterator contract requires.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
