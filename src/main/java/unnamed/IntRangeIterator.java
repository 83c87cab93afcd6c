/*
 * Yields ints from first toward last by a fixed step, counting down when the step is zero or
 * negative.
 */
package unnamed;
import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int current;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        // With a non-positive step the range is empty when first is below last; otherwise it is
        // empty when first is above last.
        if (this.step <= 0 ? first < last : first > last) {
            notEmpty = false;
        }
        this.hasRemaining = notEmpty;
        // An empty range parks current at end with hasRemaining false, so the first nextInt
        // throws.
        this.current = !this.hasRemaining ? this.end : first;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // kotlin.collections.IntIterator
    public int nextInt() {
        int i = this.current;
        // The last value is found by equality with end: first 1, last 5, step 2 yields 1, 3, 5.
        // After end has been returned once, the next call throws.
        if (i == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.current = this.step + i;
        }
        return i;
    }
}
