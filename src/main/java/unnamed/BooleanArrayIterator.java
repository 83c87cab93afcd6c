/*
 * Iterates over a boolean array from its first element, tracking the next position in a public
 * index.
 */
package unnamed;
import kotlin.collections.BooleanIterator;
import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;

public final class BooleanArrayIterator extends BooleanIterator {
    public int index;
    public final boolean[] array;

    public BooleanArrayIterator(boolean[] array) {
        Preconditions.checkNotNull(array, "array");
        this.array = array;
    }

    @Override // kotlin.collections.BooleanIterator
    public boolean nextBoolean() {
        // The index is advanced before the read. When the read falls past the end, the index is
        // stepped back to the array length and the error is rethrown as NoSuchElementException, as
        // Iterator requires.
        try {
            boolean[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.array.length;
    }
}
