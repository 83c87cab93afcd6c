/*
 * Wraps a short array as an unsigned-short iterator that reads it from index 0 to the end, one
 * element per call, and fails once the array is used up.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class UShortArrays {
    public static UShortIterator asIterator(short[] uShortArray) {
        return new UShortArrayIterator(uShortArray);
    }

    public static final class UShortArrayIterator extends UShortIterator {
        /**
         * Next position to read: starts at 0 and equals array.length once every element has been
         * returned.
         */
        public int index;
        public final short[] array;

        public UShortArrayIterator(short[] array) {
            NullChecks.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public short nextShort() {
            int current = this.index;
            short[] values = this.array;
            // Past the end it throws NoSuchElementException carrying the current index, so a
            // 3-element array reports "3".
            if (current < values.length) {
                this.index = current + 1;
                short value = values[current];
                UShort.constructorImpl(value);
                return value;
            } else {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }
    }
}
