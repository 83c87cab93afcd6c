/*
 * Abstract RxJava observer that is also disposable; subclasses define how an indexed item goes out
 * through a DebounceEmitter.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableDebounceTimed;

abstract public class DebounceTask<T> implements Observer<T>, Disposable {
    public abstract void emitDebounced(long index, T item, ObservableDebounceTimed.DebounceEmitter<T> emitter);
}
