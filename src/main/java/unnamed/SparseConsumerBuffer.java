/*
 * Stores values under non-decreasing int keys and hands every value it drops to the consumer:
 * replaced, trimmed, discarded or cleared. readIndex is a cursor for floor lookups, with -1
 * meaning unused. Lookups move the cursor from its last spot rather than searching, which suits
 * queries that advance steadily.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseConsumerBuffer<V> {
    public final SparseArray<V> values;
    public final ValueConsumer<V> consumer;
    public int readIndex;

    public SparseConsumerBuffer(ValueConsumer<V> consumer) {
        this.values = new SparseArray<>();
        this.consumer = consumer;
        this.readIndex = -1;
    }

    public void append(int key, V value) {
        if (readIndex == -1) {
            // A cursor of -1 is only valid on an empty buffer.
            Assertions.checkState(this.values.size() == 0);
            readIndex = 0;
        }
        if (this.values.size() > 0) {
            int latestKey = values.keyAt(values.size() - 1);
            // Keys may repeat but never go down. On a repeat, the old last value goes to the
            // consumer, and SparseArray's append then replaces it.
            Assertions.checkArgument(key >= latestKey);
            if (latestKey == key) {
                consumer.accept(values.valueAt(values.size() - 1));
            }
        }
        values.append(key, value);
    }

    public void clear() {
        for (int i = 0; i < values.size(); ++i) {
            consumer.accept(values.valueAt(i));
        }
        readIndex = -1;
        values.clear();
    }

    public void trimBefore(int keyIndex) {
        // Walks back from the end, removing every entry whose key is above keyIndex. For example,
        // keys 1,5,9 with keyIndex 5 leaves 1,5. The cursor is then clamped.
        for (int i = values.size() - 1; i >= 0; i--) {
            if (keyIndex >= values.keyAt(i)) break;
            consumer.accept(values.valueAt(i));
            values.removeAt(i);

        }
        readIndex = values.size() > 0 ? Math.min(readIndex, values.size() - 1) : -1;
    }

    public void discardUpTo(int keyIndex) {
        // Drops front entries whose successor key is at most keyIndex; for example, keys 1,5,9
        // with keyIndex 6 leaves 5,9. The last entry is never removed, and the cursor shifts down
        // with each removal.
        for (int i = 0; i < values.size() - 1; i++) {
            if (keyIndex < values.keyAt(i + 1)) break;
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
            if (readIndex > 0) {
                readIndex--;
            }
        }
    }

    /**
     * Returns the value for the greatest key not above keyIndex; for example, keys 1,5,9 with
     * keyIndex 6 gives the value for 5. Keys below the first one return the first value. The
     * buffer must not be empty.
     */
    public V getFloorValue(int keyIndex) {
        if (readIndex == -1) {
            readIndex = 0;
        }
        while (readIndex > 0 && keyIndex < values.keyAt(readIndex)) {
            readIndex--;
        }
        while(readIndex < values.size() - 1 && keyIndex >= values.keyAt(readIndex + 1)) {
            readIndex++;
        }
        return values.valueAt(readIndex);
    }

    public V getLast() {
        // The buffer must not be empty.
        return values.valueAt(values.size() - 1);
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }
}
