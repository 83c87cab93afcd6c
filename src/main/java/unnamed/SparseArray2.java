/*
 * Map from int keys to values kept in two parallel arrays sorted by key and searched by binary
 * search. Removal only marks a slot with the DELETED sentinel and sets mGarbage; gc later compacts
 * live entries to the front. Index-based reads and size run gc first, and put and append run it
 * before growing, so positions seen by callers never include deleted slots.
 */
package unnamed;

import androidx.annotation.Nullable;

public class SparseArray2<E> implements Cloneable {

    /**
     * Shared marker for removed slots; compared by identity, so it never collides with a stored
     * value.
     */
    public static final Object DELETED = new Object();
    public boolean mGarbage = false;

    /**
     * Sorted ascending in [0, mSize); entries past mSize are leftovers.
     */
    public int[] mKeys;

    public Object[] mValues;

    public int mSize;

    public SparseArray2() {
        this(10);
    }

    public SparseArray2(int initialCapacity) {
        if (initialCapacity == 0) {
            mKeys = ContainerHelpers.EMPTY_INTS;
            mValues = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Fast path for keys larger than every stored key, which go straight to the end; any other key
     * goes through put.
     */
    public void append(int key, E value) {
        // 不大于最大key时调用 put
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            put(key, value);
            return;
        }
        // 空间不够时清理一波
        if (mGarbage && mSize >= mKeys.length) {
            gc();
        }

        int pos = mSize;
        // 空间不够时扩容
        if (pos >= mKeys.length) {
            int n = ContainerHelpers.idealArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

            mKeys = nkeys;
            mValues = nvalues;
        }

        mKeys[pos] = key;
        mValues[pos] = value;
        mSize = pos + 1;
    }

    @Override
    public SparseArray2<E> clone() {
        SparseArray2<E> clone = null;
        try {
            clone = (SparseArray2<E>) super.clone();
            // The arrays are copied so the clone's structure is independent, but stored values are
            // shared by reference.
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Only values are nulled; stale keys remain but are ignored, since mSize is 0.
     */
    public void clear() {
        int n = mSize;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    /**
     * Two-pointer compaction in which i scans and o is the next free slot. E.g. keys [1,3,5] with
     * 3 deleted end as [1,5] with mSize 2.
     */
    public final void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    @Nullable
    public E get(int key) {
        return get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);

        // A removed key that binary search still finds reports as absent.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    public int indexOfValue(E value) {
        if (mGarbage) gc();

        for (int i = 0; i < mSize; i++) {
            // Compares by identity, not equals.
            if (mValues[i] == value) return i;
        }

        return -1;
    }

    public int keyAt(int index) {
        if (mGarbage) gc();

        return mKeys[index];
    }

    public void put(int key, E value) {
        // When the key is absent, binarySearch returns the bitwise complement of the insertion
        // point, decoded below with ~.
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;

            // A deleted slot at the insertion point is reused in place, keeping the order without
            // any shift.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            if (mGarbage && mSize >= mKeys.length) {
                gc();
                // 压缩后重新定位下
                i = ~ContainerHelpers.binarySearch(mKeys, mSize, key);
            }
            // 空间不够时扩容
            if (mSize >= mKeys.length) {
                int n = ContainerHelpers.idealArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }
            // 后面还有元素，则将 [index,last) 后挪一个位置腾出空间
            if (mSize - i != 0) {
                // E.g. keys [2,5,9] and put 7: i is 2, 9 moves to index 3 and 7 takes index 2.
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(int key) {
        // Does not shrink the arrays or change mSize; the slot stays until gc.
        int i = ContainerHelpers.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            if (mValues[i] != DELETED) {
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        if (mGarbage) gc();

        return mSize;
    }

    public E valueAt(int index) {
        if (mGarbage) gc();

        return (E) mValues[index];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop below sees only live entries.
        if (size() <= 0) return "{}";
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) buffer.append(", ");
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Prints a placeholder when the map holds itself, avoiding endless recursion.
            if (value != this) buffer.append(value);
            else buffer.append("(this Map)");
        }
        buffer.append('}');
        return buffer.toString();
    }
}
