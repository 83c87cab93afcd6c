package unnamed;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;

/**
 * Observable item whose key is fixed at construction.
 */
public abstract class KeyedBaseItem<K, T> extends AbstractObservableWithUpstream<T> {

    public final K key;

    public KeyedBaseItem(K key) {
        this.key = key;
    }
}
