/*
 * Passes a sampler Observable's signals to a SampleMainObserver. The subscription is stored with
 * setOther, each item from the sampler calls run, and errors and completion are forwarded.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableSampleWithObservable;

public final class SampleObserverAdapter<T> implements Observer<Object> {

    public final ObservableSampleWithObservable.SampleMainObserver<T> mainObserver;

    public SampleObserverAdapter(ObservableSampleWithObservable.SampleMainObserver<T> mainObserver) {
        this.mainObserver = mainObserver;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mainObserver.setOther(d);
    }

    @Override
    public void onNext(Object t) {
        // The item's value is ignored, because only its arrival triggers a sample.
        mainObserver.run();
    }

    @Override
    public void onError(Throwable e) {
        mainObserver.error(e);
    }

    @Override
    public void onComplete() {
        mainObserver.complete();
    }
}
