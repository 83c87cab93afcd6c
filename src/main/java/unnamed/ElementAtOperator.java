/*
 * Observable operator that emits only the item at a zero-based index from the source, then
 * completes and disposes the upstream. If the source completes first, it emits defaultValue when
 * one is set, signals NoSuchElementException when none is set and errorOnMissing is true, or just
 * completes. subscribeActual wraps each downstream observer in an ElementAtSubscriber, which holds
 * the counter and a done flag that blocks any signal after the first terminal one.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class ElementAtOperator<T> extends BaseDelegate<T, T> {
    public final long index;
    public final T defaultValue;
    public final boolean errorOnMissing;

    public ElementAtOperator(ObservableSource<T> source, long index, T defaultValue, boolean errorOnMissing) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnMissing = errorOnMissing;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        delegate.subscribe(new ElementAtSubscriber<T>(t, index, defaultValue, errorOnMissing));
    }

    public static final class ElementAtSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public final boolean errorOnMissing;

        public Disposable upstream;

        public long count;

        public boolean done;

        public ElementAtSubscriber(Observer<? super T> actual, long index, T defaultValue, boolean errorOnMissing) {
            this.downstream = actual;
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorOnMissing = errorOnMissing;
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
            // DisposableHelper.validate lets only the first Disposable through, so the downstream
            // receives this subscriber as its Disposable once.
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
            long c = count;
            // count is the number of items skipped so far: with index 2 the third item is emitted;
            // upstream is disposed before emitting so no further items are taken.
            if (c == index) {
                done = true;
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error arriving after termination cannot go downstream, so it is routed to the
                // global RxJavaPlugins handler instead.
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
            T v = defaultValue;
            // A null default with errorOnMissing false ends in an empty completion.
            if (v == null && errorOnMissing) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (v != null) {
                    downstream.onNext(v);
                }
                downstream.onComplete();
            }
        }
    }
}
