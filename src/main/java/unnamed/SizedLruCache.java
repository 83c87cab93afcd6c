/*
 * Limits the total cost of cached values, where getSize gives each value's cost (1 by default) and
 * currentSize keeps the running sum. put adds the entry and subtracts any replaced one. It then
 * calls evict, which trims from the least recently used end through trimToSize. Every eviction and
 * every put too large to store is reported to onItemEvicted. The methods that touch the map are
 * synchronized on the instance, so onItemEvicted runs while that lock is held.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds strong references to a limited number of values. Each value is
 * associated with a key. The key is used to uniquely identify the value.
 */
public class SizedLruCache<T, Y> {
    /**
     * Access-order mode makes iteration begin at the least recently used entry, which trimToSize()
     * evicts first.
     */
    public final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    /**
     * maximum size for objects in cache;
     */
    public long maxSize;
    /**
     * current size of objects
     */
    public long currentSize;


    /**
     * @param maxSize The maximum total size of the values that are allowed in the cache.
     */
    public SizedLruCache(long maxSize) {
        // With the default cost of 1, a maxSize of 1 or less stores nothing, because put rejects
        // any size at or above the limit.
        this.maxSize = maxSize;
    }

    /**
     * Evicts the least recently used values until the current size is no more than the given amount.
     *
     * @param amount the amount, in the same unit as {@link #getSize(Object)} returns,
     */
    public synchronized void trimToSize(long amount) {
        // Evicts from the head of the access order until the size is at most the amount.
        // onItemEvicted() is called after removal.
        while (currentSize > amount) {
            // A new iterator each pass always starts at the current least recently used entry.
            Iterator<Map.Entry<T, Entry<Y>>> iterator = cache.entrySet().iterator();
            Map.Entry<T, Entry<Y>> toRemove = iterator.next();
            SizedLruCache.Entry<Y> entry = toRemove.getValue();
            // Null entries, which put stores for null values, subtract nothing.
            if (entry != null)
                currentSize -= entry.size;
            T key = toRemove.getKey();
            iterator.remove();
            onItemEvicted(key, entry == null ? null : entry.value);
        }
    }

    /**
     * The size is fixed when the entry is created, so removal subtracts exactly what was added.
     */
    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    /**
     * Clears the cache by evicting values.
     */
    public void clearMemory() {
        // Stops as soon as currentSize reaches 0, so entries counted as 0 can remain.
        trimToSize(0);
    }

    /**
     * Evicts extra values to account for max size constraint
     */
    public final void evict() {
        // With the default cost of 1, maxSize acts as an entry count: at 3, a fourth put evicts
        // the least recently used entry.
        trimToSize(maxSize);
    }

    /**
     * Returns the current maximum cache size.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Returns the value currently in the cache, or null if there is no value for the given key.
     *
     * @param key The key used to uniquely identify the requested value.
     */
    public synchronized @Nullable
    Y get(@NonNull T key) {
        // In access order, a hit also moves the entry to the most recently used end.
        Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * Defines the cost of a given value. This is the unit that the cache size is measured in.
     *
     * @param value The value of which to measure size.
     */
    public int getSize(@Nullable Y value) {
        return 1;
    }

    /**
     * Adds the given value to the cache and associates it with the given key.
     *
     * @param key   The key that uniquely identifies the given value.
     * @param value The value to store.
     * @return The old value for the given key if one exists or null.
     */
    public synchronized @Nullable
    Y put(@NonNull T key, @Nullable Y value) {
        // getSize is called even for a null value, and its result decides the size check below.
        int itemSize = getSize(value);
        Y result = null;
        // A value at least as large as the whole limit is never stored. It goes straight to
        // onItemEvicted(), and any older entry for the key stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value);
        } else {
            // A null value is stored as a null entry adding 0. Another put on that key then fails
            // on entry.size.
            if (value != null)
                currentSize += itemSize;
            Entry<Y> entry = cache.put(key, value == null ? null : new Entry<Y>(value, itemSize));
            if (entry != null) {
                // Subtracting the replaced entry's size keeps currentSize equal to the sum of the
                // stored entries.
                currentSize -= entry.size;
                // onItemEvicted() is not called when the same value is put again under its key.
                if (!entry.value.equals(value)) {
                    onItemEvicted(key, entry.value);
                }
            }

            // Trimming runs after the new entry is in, so the new entry can be evicted only once
            // everything older is gone.
            evict();
            result = entry == null ? null : entry.value;
        }
        return result;
    }

    /**
     * Removes the value for the given key from the cache.
     *
     * @param key The key uniquely identifying which value to remove.
     * @return The value removed or null if no value was removed.
     */
    public synchronized @Nullable
    Y remove(@NonNull T key) {
        // Direct removal does not call onItemEvicted().
        Entry<Y> entry = cache.remove(key);
        if (entry == null) {
            return null;
        } else {
            // Keeps currentSize in step with the removal.
            currentSize -= entry.size;
            return entry.value;
        }
    }

    /**
     * A callback called when a value is removed from this cache, giving subclasses an opportunity to perform any necessary cleanup.
     *
     * @param key      The key of the value that was evicted.
     * @param oldValue The value that was evicted.
     */
    public void onItemEvicted(@NonNull T key, @Nullable Y oldValue) {
    }
}
