package unnamed;

/**
 * Base of the in-memory caches, keyed by K.
 */
public class BaseMemoryCache<K, V> {
}
