/*
 * Lets an RxJava Observer cancel its own subscription. onSubscribe stores the upstream Disposable
 * in one atomic slot, dispose swaps that slot to DISPOSED, and isDisposed reads it. Subclasses put
 * setup in onStart, which runs once the first subscription is accepted.
 */
package unnamed;

import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that is its own Disposable. It keeps the upstream subscription in one atomic slot.
 */
public abstract class DisposableObserver<T> implements Observer<T>, Disposable {

    /**
     * Empty until onSubscribe; then holds the upstream Disposable, and the DISPOSED marker after
     * dispose.
     */
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    public DisposableObserver() {
    }

    @Override
    public final void dispose() {
        // Marks the slot DISPOSED and disposes any upstream it held; called before onSubscribe, it
        // still marks the slot, so a later subscription is disposed on arrival.
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed() {
        // A slot that is still empty, before any subscription, counts as not disposed.
        return disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable s) {
        // onStart runs only when setOnce accepts the subscription, never for a rejected one.
        if (EndConsumerHelper.setOnce(disposable, s, getClass())) {
            onStart();
        }
    }

    /**
     * Does nothing by default; runs on whatever thread calls onSubscribe.
     */
    public void onStart() {
    }
}
