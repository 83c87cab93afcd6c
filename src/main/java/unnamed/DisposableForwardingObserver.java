/*
 * Forwards a Maybe's success, error and completion unchanged to downstream, while storing its
 * subscription's disposable in a caller-supplied AtomicReference so whoever owns that reference
 * can cancel it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwardingObserver<T> implements MaybeObserver<T> {
    public final AtomicReference<Disposable> upstream;
    public final MaybeObserver<? super T> downstream;

    public DisposableForwardingObserver(AtomicReference<Disposable> upstream,
            MaybeObserver<? super T> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace does not dispose the previous value; if the reference was already disposed, the
        // incoming disposable is disposed at once.
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

}
