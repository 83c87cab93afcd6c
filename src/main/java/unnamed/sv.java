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
public class sv<T, Y> {
    /**
     * Access-order mode makes iteration begin at the least recently used entry, which m() evicts
     * first.
     */
    public final Map<T, a<Y>> a = new LinkedHashMap<>(100, 0.75f, true);
    /**
     * maximum size for objects in cache;
     */
    public long b;
    /**
     * current size of objects
     */
    public long c;


    /**
     * @param maxSize The maximum total size of the values that are allowed in the cache.
     */
    public sv(long maxSize) {
        this.b = maxSize;
    }

    /**
     * Evicts the least recently used values until the current size is no more than the given amount.
     *
     * @param amount the amount, in the same unit as {@link #i(Object)} returns,
     */
    public synchronized void m(long amount) {
        // Evicts from the head of the access order until the size is at most the amount. j() is
        // called after removal.
        while (c > amount) {
            Iterator<Map.Entry<T, a<Y>>> iterator = a.entrySet().iterator();
            Map.Entry<T, a<Y>> toRemove = iterator.next();
            sv.a<Y> entry = toRemove.getValue();
            if (entry != null)
                c -= entry.b;
            T key = toRemove.getKey();
            iterator.remove();
            j(key, entry == null ? null : entry.a);
        }
    }

    public static final class a<Y> {
        public final Y a;
        public final int b;

        public a(Y value, int size) {
            this.a = value;
            this.b = size;
        }
    }

    /**
     * Clears the cache by evicting values.
     */
    public void b() {
        m(0);
    }

    /**
     * Evicts extra values to account for max size constraint
     */
    public final void f() {
        m(b);
    }

    /**
     * Returns the current maximum cache size.
     */
    public synchronized long h() {
        return b;
    }

    /**
     * Returns the value currently in the cache, or null if there is no value for the given key.
     *
     * @param key The key used to uniquely identify the requested value.
     */
    public synchronized @Nullable
    Y g(@NonNull T key) {
        a<Y> entry = a.get(key);
        return entry != null ? entry.a : null;
    }

    /**
     * Defines the cost of a given value. This is the unit that the cache size is measured in.
     *
     * @param value The value of which to measure size.
     */
    public int i(@Nullable Y value) {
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
    Y c(@NonNull T key, @Nullable Y value) {
        int itemSize = i(value);
        Y result = null;
        // A value at least as large as the whole limit is never stored. It goes straight to j(),
        // and any older entry for the key stays.
        if (itemSize >= b) {
            j(key, value);
        } else {
            // A null value is stored as a null entry adding 0. Another put on that key then fails
            // on entry.b.
            if (value != null)
                c += itemSize;
            a<Y> entry = a.put(key, value == null ? null : new a<Y>(value, itemSize));
            if (entry != null) {
                c -= entry.b;
                // j() is not called when the same value is put again under its key.
                if (!entry.a.equals(value)) {
                    j(key, entry.a);
                }
            }

            // Trimming runs after the new entry is in, so the new entry can be evicted only once
            // everything older is gone.
            f();
            result = entry == null ? null : entry.a;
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
    Y d(@NonNull T key) {
        // Direct removal does not call j().
        a<Y> entry = a.remove(key);
        if (entry == null) {
            return null;
        } else {
            c -= entry.b;
            return entry.a;
        }
    }

    /**
     * A callback called when a value is removed from this cache, giving subclasses an opportunity to perform any necessary cleanup.
     *
     * @param key      The key of the value that was evicted.
     * @param oldValue The value that was evicted.
     */
    public void j(@NonNull T key, @Nullable Y oldValue) {
    }
}
