/*
 * Provides a LongIterator over a raw long array whose elements stand for ULong values, walking the
 * indexes from zero and returning each element unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.NoSuchElementException;

public final class ULongArray implements Collection<ULong> {

    public static LongIterator iterator(final long[] array) {
        return new ULongArrayIterator(array);
    }

    public static final class ULongArrayIterator extends LongIterator {
        public final long[] array;
        public int index;

        public ULongArrayIterator(final long[] array) {
            this.array = array;
        }

        @Override
        public long nextLong() {
            if (index >= array.length) {
                // Reading past the end throws with the failing index, e.g. "3" for a three-element
                // array.
                throw new NoSuchElementException(String.valueOf(index));
            }
            long value = array[index++];
            ULong.constructorImpl(value);
            return value;
        }

        @Override
        public boolean hasNext() {
            return index < array.length;
        }
    }
}
