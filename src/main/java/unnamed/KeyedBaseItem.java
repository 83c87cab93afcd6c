package unnamed;

/**
 * Observable item whose key is fixed at construction.
 */
public abstract class KeyedBaseItem<K, T> extends AbstractObservable<T> {

    public final K key;

    public KeyedBaseItem(K key) {
        this.key = key;
    }
}
