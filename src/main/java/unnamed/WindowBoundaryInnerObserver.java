package unnamed;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.operators.observable.ObservableWindowBoundarySupplier$WindowBoundaryMainObserver;

/**
 * An Observer that only accepts the first item and disposes itself right away.
 *
 * @param <T> the input and output value type
 * @param <B> the boundary value type of the other ObservableSource
 */
public final class WindowBoundaryInnerObserver<T, B> extends DisposableObserver<B> {
    /**
     * Main observer that is told when this boundary fires, completes or fails.
     */
    public final ObservableWindowBoundarySupplier$WindowBoundaryMainObserver<T, B> parent;

    /**
     * Ensures only the first terminal or next signal reaches the parent; later ones are dropped.
     */
    public boolean done;

    public WindowBoundaryInnerObserver(ObservableWindowBoundarySupplier$WindowBoundaryMainObserver<T, B> parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        parent.innerComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after done cannot be delivered downstream, so it goes to the global handler
            // instead of being lost.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        parent.innerError(t);
    }

    @Override
    public void onNext(B t) {
        if (done) {
            return;
        }
        done = true;
        // The first item is enough to close the window, so the subscription is dropped before
        // notifying the parent.
        dispose();
        parent.innerNext(this);
    }
}
