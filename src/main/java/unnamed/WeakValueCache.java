/*
 * Two-tier cache. An LruCache holds values strongly, and values it drops without a replacement are
 * kept as weak references in a HashMap, so they stay reachable while something else holds them.
 * When the garbage collector clears such a reference, it is enqueued, and removeStaleEntries, run
 * at the start of get and put, removes its key from the map. clear, get and put are synchronized
 * on the instance.
 */
package unnamed;

import android.util.LruCache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class WeakValueCache<K, V> {

    public static class KeyedWeakReference<K, V> extends WeakReference<V> {

        public K key;

        public KeyedWeakReference(K key, V value, ReferenceQueue<V> referenceQueue) {
            super(value, referenceQueue);
            this.key = key;
        }
    }

    /**
     * The LRU cache calls this on a miss in get; returning null lets get fall back to the weak
     * map.
     */
    public abstract V create(K key);

    public abstract int sizeOf(K key, V value);

    public void onItemEvicted(boolean evicted, K key, V oldValue, V newValue) {
        // To override.
    }

    /**
     * The memory cache
     */
    public final LruCache<K, V> cache;

    /**
     * The weak cache
     */
    public final HashMap<K, KeyedWeakReference<K, V>> keyReferences = new HashMap<>();

    /**
     * The reference queue for garbage collected values.
     */
    public ReferenceQueue<V> referenceQueue = new ReferenceQueue<>();

    /**
     * @param maxSize the maximum size of the memory cache.
     */
    public WeakValueCache(int maxSize) {
        cache = new LruCache<K, V>(maxSize) {
            @Override
            public V create(K key) {
                return WeakValueCache.this.create(key);
            }

            @Override
            public int sizeOf(K key, V value) {
                return WeakValueCache.this.sizeOf(key, value);
            }

            @Override
            public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                // This runs on eviction, on removal and when put replaces a value. Only removals
                // without a new value move the old value into the weak map, and onItemEvicted is
                // called in every case.
                if (newValue == null) {
                    // there is no new value, add the item to the dead pool.
                    keyReferences.put(key, new KeyedWeakReference<>(key, oldValue, referenceQueue));
                }
                onItemEvicted(evicted, key, oldValue, newValue);
            }
        };
    }

    public final void removeStaleEntries() {
        for (Object o = referenceQueue.poll(); o != null; o = referenceQueue.poll()) {
            KeyedWeakReference<?, ?> keyedWeakReference = (KeyedWeakReference<?, ?>) o;
            keyReferences.remove(keyedWeakReference.key);
        }
    }

    /**
     * Clears the cache.
     */
    public synchronized void clear() {
        // evictAll reports every entry with no new value, which fills keyReferences, so the map
        // must be cleared after it. The fresh queue means references from the old map are never
        // processed later.
        cache.evictAll();
        keyReferences.clear();
        referenceQueue = new ReferenceQueue<>();
    }

    /**
     * Returns the cached value for the given key.
     */
    public synchronized V get(K key) {
        removeStaleEntries();
        V result = cache.get(key);
        if (result != null) {
            return result;
        }
        // Reached only when the LRU cache has no value and create returned null; a weak reference
        // that was already cleared also yields null.
        KeyedWeakReference<K, V> kvKeyedWeakReference = keyReferences.get(key);
        return kvKeyedWeakReference == null ? null : kvKeyedWeakReference.get();

    }

    public synchronized V put(K key, V value) {
        removeStaleEntries();
        // Returns the previous strong value, if any. An older weak entry for the key stays in the
        // map, but get reads the LRU cache first.
        return cache.put(key, value);
    }
}
