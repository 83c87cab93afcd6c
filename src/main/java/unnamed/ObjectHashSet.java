/*
 * A hash set using open addressing with linear probing. The table size is a power of two, so a bit
 * mask replaces modulo. Adding doubles the table once size reaches the load-factor threshold.
 * Removal uses backward-shift deletion instead of tombstones, so an empty slot always ends a probe
 * chain. Null slots mark free positions, which is why null items cannot be stored.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet<T> {

    /**
     * A multiplicative mix followed by folding the high 16 bits into the low ones, so masking with
     * a small table still reflects the high bits.
     */
    public static int hash(int h) {
        h *= 0x9e3779b9;
        h ^= h >>> 16;
        return h;
    }

    public T[] table;
    public int size;

    public int mask;
    public final float loadFactor;
    public int threshold;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int initialSize, float loadFactor) {
        this.loadFactor = loadFactor;
        // Rounds the size up to a power of two. With the defaults, 16 and 0.75 give mask 15 and
        // threshold 12, and an initialSize of 10 also becomes 16.
        final int tableSize = Pow2.roundToPowerOfTwo(initialSize);
        mask = tableSize - 1;
        threshold = (int) (loadFactor * tableSize);
        table = (T[]) new Object[tableSize];
    }

    public boolean add(T item) {
        T[] list = table;
        int mask = this.mask;
        // Calling hashCode on a null item throws NullPointerException.
        int index = hash(item.hashCode()) & mask;

        T key = list[index];
        if (key != null) {
            if (key.equals(item)) {
                return false;
            }

            // Probes forward, wrapping through the mask. The loop ends only at a match or an empty
            // slot, so it relies on the table never being full.
            while (true) {
                index = (index + 1) & mask;
                key = list[index];
                if (key == null) {
                    break;
                }
                if (key.equals(item)) {
                    return false;
                }
            }
        }

        list[index] = item;

        // With the defaults, the 12th insert triggers a resize to 32 slots with threshold 24.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }

    public Object[] toArray() {
        // Returns the backing array itself, not a copy. Its length is the capacity, and it
        // contains null slots.
        return table;
    }

    public void resize() {
        Object[] oldTable = this.table;
        int oldIndex = oldTable.length;
        int newSize = oldTable.length << 1;
        int newMask = newSize - 1;

        Object[] newTable = new Object[newSize];

        // walk the old table from the end until every stored element has been moved
        int remaining = size;

        // Walks downward from the end, skipping nulls, exactly size times, so each stored element
        // is moved once.
        while (remaining-- != 0) {
            do {
                oldIndex--;
            } while (oldTable[oldIndex] == null);

            // Positions are recomputed against the new mask, so an element can land in a different
            // slot than before.
            int index = hash(oldTable[oldIndex].hashCode()) & newMask;


            if (newTable[index] != null) {
                do {
                    index = (index + 1) & newMask;
                } while (newTable[index] != null);
            }
            newTable[index] = oldTable[oldIndex];
        }

        mask = newMask;
        threshold = (int) (newSize * loadFactor);
        table = (T[]) newTable;
    }

    /**
     * Probes like add does. It returns false at the first empty slot, since the backward shift
     * guarantees no gaps inside a probe chain.
     */
    public boolean remove(T elm) {
        T[] list = this.table;
        int mask = this.mask;

        int index = hash(elm.hashCode()) & mask;
        T key = list[index];
        if (key == null) {
            return false;
        }
        if (key.equals(elm)) {
            return shiftDeletion(index, list, mask);
        }
        do {
            index = (index + 1) & mask;
            key = list[index];
            if (key == null) {
                return false;
            }
        } while (!key.equals(elm));
        return shiftDeletion(index, list, mask);
    }

    /**
     * Leaves a hole at previousIndex and scans forward for an element that may move into it. An
     * element may move when its home slot (anchor) is not cyclically inside (previousIndex,
     * index]. Example with mask 7 and the hole at 3: a key at 4 with anchor 3 moves to 3, and the
     * hole moves to 4; a key at 5 with anchor 5 stays. The first empty slot found clears the final
     * hole.
     */
    public boolean shiftDeletion(int startIndex, T[] list, int mask) {
        size--;
        int index = startIndex;
        for (; ; ) {
            int previousIndex = index;
            index = (index + 1) & mask;

            T key;
            int anchor;
            while (true) {
                key = list[index];
                if (key == null) {
                    list[previousIndex] = null;
                    return true;
                }

                anchor = hash(key.hashCode()) & mask;
                // The first branch handles a scan that has not wrapped. The else branch handles a
                // scan that wrapped past the table end.
                if (previousIndex <= index) {
                    if (previousIndex >= anchor || anchor > index) {
                        break;
                    }
                } else if (previousIndex >= anchor && anchor > index) {
                    break;
                }
                index = (index + 1) & mask;
            }
            list[previousIndex] = key;
        }
    }

    public int size() {
        return size;
    }

}
