/*
 * Listens to one boundary publisher for a windowing operator and reports its first signal of any
 * kind to the main subscriber. The done flag turns each later signal into a no-op, except a late
 * error, which goes to RxJavaPlugins so it is not lost.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber;

/**
 * Forwards only the first boundary signal to the window's main subscriber.
 */
public final class WindowBoundarySubscriber<T, B> extends DisposableSubscriber<B> {
    public final FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber<T, B> mainSubscriber;
    public boolean done;

    public WindowBoundarySubscriber(FlowableWindowBoundarySupplier$WindowBoundaryMainSubscriber<T, B> mainSubscriber) {
        this.mainSubscriber = mainSubscriber;
    }

    @Override
    public void onNext(B next) {
        if (done) {
            return;
        }
        done = true;
        // Disposing before innerNext cancels the boundary source, so it delivers no further items.
        dispose();
        mainSubscriber.innerNext(this);
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        mainSubscriber.innerError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        mainSubscriber.innerComplete();
    }
}
