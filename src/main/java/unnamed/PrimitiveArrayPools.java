/*
 * Holds lazily created array pools for each primitive type, plus static helpers for arrays. Each
 * pool subclass overrides allocate to return a new zero-filled array of the asked length. The
 * getters create a pool on first call and return the same instance afterwards. The helpers reorder
 * an array by identity, copy one into a HashSet, and build an object that compares equal to arrays
 * with equal elements.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.lang.reflect.Array;
import java.util.HashSet;

public final class PrimitiveArrayPools {
    /**
     * All pool fields stay null until their getter is first called.
     */
    public BooleanArrayPool booleanPool = null;
    public ByteArrayPool bytePool = null;
    public ShortArrayPool shortPool = null;
    public IntArrayPool intPool = null;
    public LongArrayPool longPool = null;
    public FloatArrayPool floatPool = null;
    public DoubleArrayPool doublePool = null;

    /**
     * Each allocate(capacity) returns a new zero-filled array of length capacity. A negative capacity throws
     * NegativeArraySizeException.
     */
    public static final class DoubleArrayPool extends ChunkedBuffer<double[]> {
        @Override
        public final double[] allocate(int capacity) {
            return new double[capacity];
        }
    }

    public static final class FloatArrayPool extends ChunkedBuffer<float[]> {
        @Override
        public final float[] allocate(int capacity) {
            return new float[capacity];
        }
    }

    public static final class LongArrayPool extends ChunkedBuffer<long[]> {
        @Override
        public final long[] allocate(int capacity) {
            return new long[capacity];
        }
    }

    public static final class IntArrayPool extends ChunkedBuffer<int[]> {
        @Override
        public final int[] allocate(int capacity) {
            return new int[capacity];
        }
    }

    public static final class ShortArrayPool extends ChunkedBuffer<short[]> {
        @Override
        public final short[] allocate(int capacity) {
            return new short[capacity];
        }
    }

    public static final class ByteArrayPool extends ChunkedBuffer<byte[]> {
        @Override
        public final byte[] allocate(int capacity) {
            return new byte[capacity];
        }
    }

    public static final class BooleanArrayPool extends ChunkedBuffer<boolean[]> {
        @Override
        public final boolean[] allocate(int capacity) {
            return new boolean[capacity];
        }
    }

    public IntArrayPool getIntPool() {
        if (this.intPool == null) {
            this.intPool = new IntArrayPool();
        }
        return this.intPool;
    }

    public BooleanArrayPool getBooleanPool() {
        if (this.booleanPool == null) {
            this.booleanPool = new BooleanArrayPool();
        }
        return this.booleanPool;
    }

    public ByteArrayPool getBytePool() {
        if (this.bytePool == null) {
            this.bytePool = new ByteArrayPool();
        }
        return this.bytePool;
    }

    public ShortArrayPool getShortPool() {
        if (this.shortPool == null) {
            this.shortPool = new ShortArrayPool();
        }
        return this.shortPool;
    }

    public LongArrayPool getLongPool() {
        if (this.longPool == null) {
            this.longPool = new LongArrayPool();
        }
        return this.longPool;
    }

    public FloatArrayPool getFloatPool() {
        if (this.floatPool == null) {
            this.floatPool = new FloatArrayPool();
        }
        return this.floatPool;
    }

    public DoubleArrayPool getDoublePool() {
        if (this.doublePool == null) {
            this.doublePool = new DoubleArrayPool();
        }
        return this.doublePool;
    }

    // Moves the element to the front of the array, or prepends it if it is missing
    public static <T> T[] moveToFront(T[] tArr, T t) {
        // Elements are matched by identity (!=), and only the first occurrence is moved. A null
        // array throws NullPointerException here.
        int length = tArr.length;
        int i = 0;
        while (i < length) {
            if (tArr[i] != t) {
                i++;
            } else if (i == 0) {
                // The input array is returned unchanged when the element is already first.
                // Otherwise a new array is built, and the input is not modified.
                return tArr;
            } else {
                // Example: [a, b, c] with c gives i = 2. a and b are copied to positions 1..2, c
                // is placed at 0, and remaining is 0, giving [c, a, b]. With b, the tail c is
                // copied as well, giving [b, a, c].
                T[] tArr2 = (T[]) Array.newInstance(tArr.getClass().getComponentType(), length);
                System.arraycopy(tArr, 0, tArr2, 1, i);
                tArr2[0] = t;
                int rest = i + 1;
                int remaining = length - rest;
                if (remaining > 0) {
                    System.arraycopy(tArr, rest, tArr2, rest, remaining);
                }
                return tArr2;
            }
        }
        // For a missing element the result is one longer. Example: [a, b, c] with d gives [d, a,
        // b, c]. The runtime component type of the input is kept.
        Object[] objArr = (Object[]) Array.newInstance(tArr.getClass().getComponentType(), length + 1);
        if (length > 0) {
            System.arraycopy(tArr, 0, objArr, 1, length);
        }
        objArr[0] = t;
        return (T[]) objArr;
    }

    /**
     * A null array yields an empty set, and duplicate elements collapse into one entry.
     */
    public static <T> HashSet<T> toHashSet(T[] tArr) {
        if (tArr != null) {
            int i = 0;
            int length = tArr.length;
            HashSet<T> hashSet = new HashSet<>(length);
            while (i < length) {
                hashSet.add(tArr[i]);
                i++;
            }
            return hashSet;
        }
        return new HashSet<>();
    }

    // Returns an object that equals any array of the same class with equal elements
    public static Object arrayEqualityChecker(final Object array) {
        // Array.getLength throws IllegalArgumentException when the argument is not an array. The length and
        // class are captured now, but the elements are reread on each equals call.
        final int length = Array.getLength(array);
        final Class cls = array.getClass();
        return new Object() {
            @Override
            public boolean equals(Object other) {
                if (other == this) {
                    return true;
                }
                // The other object must pass TypeChecks.hasClass with array's class and have the
                // same length before any elements are compared.
                if (!ClassUtil.hasClass(other, cls)) {
                    return false;
                }
                int i = 0;
                // Lengths are compared before any element, so arrays of different length are
                // unequal without reading them.
                if (Array.getLength(other) != length) {
                    return false;
                }
                int i2 = length;
                while (i < i2) {
                    // Array.get boxes primitive elements, so they are compared with the box's
                    // equals. Two double arrays that both hold NaN at the same index therefore
                    // compare equal.
                    Object element = Array.get(array, i);
                    Object otherElement = Array.get(other, i);
                    if (element != otherElement && (element == null || !element.equals(otherElement))) {
                        return false;
                    }
                    i++;
                }
                return true;
            }
        };
    }
}
