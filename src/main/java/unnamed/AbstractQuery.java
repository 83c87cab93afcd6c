package unnamed;

import io.reactivex.Observable;

/**
 * Both an Observable2 stream and a SendCallback for the same type T.
 */
public abstract class AbstractQuery<T> extends Observable<T> implements SendCallback<T> {
}
