/*
 * Collects every item of an ObservableSource into one container and emits that container as a
 * Single once the source completes. subscribeActual makes a fresh container from initialSupplier
 * for each subscriber. It then subscribes a CollectObserver, which feeds each item to collector
 * and calls onSuccess on completion. fuseToObservable builds the same pipeline as an Observable.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.observable.ObservableCollect;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleCollect<T, U> extends Single<U> implements FuseToObservable<U> {

    public final ObservableSource<T> source;

    public final Callable<? extends U> initialSupplier;

    public final ThrowingBiConsumer<? super U, ? super T> collector;

    public SingleCollect(ObservableSource<T> source, Callable<? extends U> initialSupplier, ThrowingBiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> observer) {
        U u;
        try {
            // A new container per subscription keeps subscribers from sharing state. A null or
            // throwing supplier fails the observer before the source is ever subscribed.
            u = initialSupplier.call();
            ObjectHelper.requireNonNull(u, "The initialSupplier returned a null value");
        } catch (Throwable e) {
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(new CollectObserver<T, U>(observer, u, collector));
    }

    @Override
    public Observable<U> fuseToObservable() {
        // The ThrowingBiConsumer is adapted by method reference to the consumer type that
        // ObservableCollect takes.
        return RxJavaPlugins.onAssembly(new ObservableCollect<T, U>(source, initialSupplier, collector::accept));
    }

    public static final class CollectObserver<T, U> implements Observer<T>, Disposable {
        public final SingleObserver<? super U> downstream;

        public final ThrowingBiConsumer<? super U, ? super T> collector;

        public final U collected;

        public Disposable upstream;

        /**
         * Set by the first terminal event. After that, onNext is ignored, a further onError goes
         * to RxJavaPlugins and onComplete is dropped.
         */
        public boolean done;

        public CollectObserver(SingleObserver<? super U> observer, U u, ThrowingBiConsumer<? super U, ? super T> collector) {
            this.downstream = observer;
            this.collector = collector;
            this.collected = u;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable while upstream is already set, so only the
            // first is kept and passed downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                collector.accept(collected, t);
            } catch (Throwable e) {
                // Upstream is disposed before the error is sent so that no more items arrive.
                // onError then sets done, so later events are dropped.
                upstream.dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // The same container that collector filled is emitted, not a copy.
            downstream.onSuccess(collected);
        }
    }
}
