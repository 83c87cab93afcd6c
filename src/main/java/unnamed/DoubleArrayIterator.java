/*
 * Walks a double array from the first slot to the last, yielding each element once as a primitive
 * through Kotlin's DoubleIterator; index holds the next slot to read and advances only after a
 * read succeeds.
 */
package unnamed;
import kotlin.collections.DoubleIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class DoubleArrayIterator extends DoubleIterator {
    public final double[] array;
    public int index;

    public DoubleArrayIterator(double[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public double nextDouble() {
        // Reading past the end comes out as NoSuchElementException, as the iterator contract
        // expects, instead of an array bounds error.
        try {
            double result = this.array[this.index];
            this.index++;
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
