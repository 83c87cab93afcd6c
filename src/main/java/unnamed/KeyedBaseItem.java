/*
 * A Flowable that carries a key fixed once at construction.
 */
package unnamed;
import io.reactivex.Flowable;

public abstract class KeyedBaseItem<K, T> extends Flowable<T> {

    public final K key;

    public KeyedBaseItem(K key) {
        this.key = key;
    }
}
