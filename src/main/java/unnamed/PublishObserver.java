/*
 * Forwards upstream events to every current subscriber in a copy-on-write array held in an
 * AtomicReference. remove swaps in a shorter copy with a compare-and-set retry loop. dispose,
 * onError and onComplete each swap in the TERMINATED marker, so only the first terminal call acts
 * on the subscribers seen at that moment. parent is cleared only while it still points to this
 * observer.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservablePublish$InnerDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages the multicasting of events to the subscribers.
 *
 * @param <T> the value type
 */
public final class PublishObserver<T> implements Observer<T>, Disposable {
    /** Shared empty array used once the last subscriber has been removed. */
    public static final ObservablePublish$InnerDisposable[] EMPTY = new ObservablePublish$InnerDisposable[0];

    /** Indicates this observer has been disposed or terminated. */
    public static final ObservablePublish$InnerDisposable[] TERMINATED = new ObservablePublish$InnerDisposable[0];

    /** The subscribers array. */
    public AtomicReference<ObservablePublish$InnerDisposable<T>[]> subscribers;
    /** Holds this observer while it is the current one; cleared on termination. */
    public AtomicReference<PublishObserver<T>> parent;
    /** The upstream subscription. */
    public AtomicReference<Disposable> upstream;

    public void remove(ObservablePublish$InnerDisposable<T> disposable) {
        for (;;) {
            final ObservablePublish$InnerDisposable<T>[] array = subscribers.get();
            final int n = array.length;
            // Both EMPTY and TERMINATED have length 0, so a removal after termination returns here
            // and leaves the TERMINATED marker in place.
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (array[i].equals(disposable)) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            ObservablePublish$InnerDisposable<T>[] next;
            if (n == 1) {
                next = EMPTY;
            } else {
                // For [a, b, c], removing b gives j = 1. The first copy moves a, and the second
                // moves n - j - 1 = 1 element, c, to index 1, giving [a, c].
                next = (ObservablePublish$InnerDisposable<T>[])new ObservablePublish$InnerDisposable[n - 1];
                System.arraycopy(array, 0, next, 0, j);
                System.arraycopy(array, j + 1, next, j, n - j - 1);
            }
            // If another thread changed the array since it was read, the swap fails and the loop
            // retries on the fresh array.
            if (subscribers.compareAndSet(array, next)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        ObservablePublish$InnerDisposable<T>[] a = subscribers.getAndSet(TERMINATED);
        // getAndSet lets only the first dispose clear parent and dispose upstream; later calls
        // find TERMINATED already there.
        if (a != TERMINATED) {
            parent.compareAndSet(PublishObserver.this, null);
            DisposableHelper.dispose(upstream);
        }
    }

    @Override
    public boolean isDisposed() {
        return subscribers.get() == TERMINATED;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(T t) {
        // Delivers to the array as read at this moment. After termination that array is
        // TERMINATED, so nothing is delivered.
        for (ObservablePublish$InnerDisposable<T> h : subscribers.get()) {
            h.child.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        parent.compareAndSet(this, null);

        ObservablePublish$InnerDisposable<T>[] array = subscribers.getAndSet(TERMINATED);

        // TERMINATED is also empty, so an error arriving after termination goes to
        // RxPlugins.onUndeliverableError, just as one with no subscribers does.
        if (array.length != 0) {
            for (ObservablePublish$InnerDisposable<T> inner : array) {
                inner.child.onError(e);
            }
        } else {
            RxPlugins.onUndeliverableError(e);
        }
    }

    @Override
    public void onComplete() {
        parent.compareAndSet(this, null);
        for (ObservablePublish$InnerDisposable<T> inner : subscribers.getAndSet(TERMINATED)) {
            inner.child.onComplete();
        }
    }
}
