package unnamed;

/**
 * An observable that carries the key it was created for.
 */
public abstract class KeyedRequest<K, T> extends Observable2<T> {

    public final K key;

    public KeyedRequest(K key) {
        this.key = key;
    }
}
