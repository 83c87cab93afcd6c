/*
 * Observable base class that carries a fixed key of type K.
 */
package unnamed;

import io.reactivex.Observable;

public abstract class KeyedRequest<K, T> extends Observable<T> {

    public final K key;

    public KeyedRequest(K key) {
        this.key = key;
    }
}
