/*
 * Forwards a Single's result or error to a downstream observer. It also publishes the upstream
 * Disposable into a shared AtomicReference, so whoever holds that reference can cancel the
 * subscription.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableSingleObserver<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> parent;
    public final SingleObserver<? super T> downstream;

    public DisposableSingleObserver(AtomicReference<Disposable> parent,
                                    SingleObserver<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Swaps in the new Disposable without disposing the previous one. If the reference is
        // already marked disposed, the incoming one is disposed at once.
        DisposableHelper.replace(this.parent, d);
    }

    @Override
    public void onSuccess(T value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

}
