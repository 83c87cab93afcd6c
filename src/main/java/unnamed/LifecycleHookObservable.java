/*
 * Observable operator that, for each subscriber, subscribes the wrapped source through an o4b
 * wrapper. That wrapper holds the downstream observer plus the onSubscribe and onDispose hooks.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LifecycleHookObservable<T> extends t5b<T, T> {
    /**
     * Both hooks are final and shared by every subscription.
     */
    public final r3b<? super Disposable> onSubscribe;
    public final l3b onDispose;

    public LifecycleHookObservable(Observable<T> source, r3b<? super Disposable> onSubscribe, l3b onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void s0(Observer<? super T> s) {
        a.subscribe(new o4b<T>(s, onSubscribe, onDispose));
    }
}
