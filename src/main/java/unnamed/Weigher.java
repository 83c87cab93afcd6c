package unnamed;

/**
 * Computes a key-value pair's weight for size-bounded caches.
 */
public interface Weigher<K, V> {

    /**
     * 计算键值对的权重
     * @param key 关键字
     * @param value 数据源
     * @return 权重
     */
    int weigh(K key, V value);
}
