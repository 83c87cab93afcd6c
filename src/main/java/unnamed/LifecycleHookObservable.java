package unnamed;

import io.reactivex.Observable;

public final class LifecycleHookObservable<T> extends t5b<T, T> {
    public final r3b<? super g3b> onSubscribe;
    public final l3b onDispose;

    public LifecycleHookObservable(Observable<T> source, r3b<? super g3b> onSubscribe, l3b onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void s0(u2b<? super T> s) {
        // Wraps the downstream so the subscribe hook runs when the source subscribes and the
        // dispose hook runs on dispose.
        a.subscribe(new o4b<T>(s, onSubscribe, onDispose));
    }
}
