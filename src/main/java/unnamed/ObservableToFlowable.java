/*
 * Adapts an Observable into a Flowable. Each subscriber is wrapped in a bridge that forwards
 * onNext, onError and onComplete unchanged, and that maps cancel to disposing the upstream.
 */
package unnamed;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObservableToFlowable<T> extends Flowable<T> {

    public final Observable<T> source;

    public ObservableToFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        // A new bridge is made for every subscription, so no state is shared between subscribers.
        source.subscribe(new ObservableToFlowableSubscriber<T>(observer));
    }

    /**
     * It acts as the Observer toward the source and as the Subscription toward the downstream
     * subscriber.
     */
    public static final class ObservableToFlowableSubscriber<T> implements Observer<T>, Subscription {
        public final Subscriber<? super T> downstream;

        public Disposable upstream;

        public ObservableToFlowableSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is stored before the downstream is handed this subscription, so a
            // cancel made inside the downstream's onSubscribe has something to dispose.
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            upstream.dispose();
        }

        @Override
        public void request(long n) {

        }

    }
}
