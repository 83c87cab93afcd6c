/*
 * A Single that emits the item at a zero-based index of an Observable source, or a default when
 * the source completes too early. subscribeActual wraps each downstream SingleObserver in an
 * ElementAtObserver. That observer counts items, succeeds and disposes the source at the index,
 * and otherwise falls back on completion to the default or a NoSuchElementException. A done flag
 * makes the first terminal signal win.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleElementAt<T> extends Single<T> implements FuseToObservable<T> {
    public final long index;
    public final T defaultValue;
    public final ObservableSource<T> source;

    public static final class ElementAtObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final long index;
        public final T defaultValue;
        public Disposable upstream;
        /**
         * Number of items seen before the current one; it is compared with index before being
         * incremented.
         */
        public long count;
        public boolean done;

        public ElementAtObserver(SingleObserver<? super T> singleObserver2, long index, T defaultValue) {
            this.downstream = singleObserver2;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Reached only when the source ends before the index, e.g. index 3 on a source of
            // three items.
            if (!this.done) {
                this.done = true;
                T value = this.defaultValue;
                // A null defaultValue means there is no default, so an early completion fails with
                // NoSuchElementException.
                if (value != null) {
                    this.downstream.onSuccess(value);
                    return;
                }
                this.downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // An error after the Single has finished cannot go downstream and is handed to the
                // global RxJavaPlugins error handler.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                long current = this.count;
                // With index 2 and items a, b, c: a and b arrive with count 0 and 1, and c arrives
                // with count 2 and is emitted.
                if (current == this.index) {
                    this.done = true;
                    // Disposing the upstream stops further items once the result is known.
                    this.upstream.dispose();
                    this.downstream.onSuccess(t);
                    return;
                }
                this.count = current + 1;
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate accepts only the first Disposable; a second one is rejected and does not
            // replace the upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public SingleElementAt(ObservableSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public Observable<T> fuseToObservable() {
        // When an Observable is wanted instead of a Single, passes the same source, index and
        // default, plus true, to ElementAtOperator.
        return RxJavaPlugins.onAssembly(new ElementAtOperator<>(this.source, this.index, this.defaultValue, true));
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleObserver2) {
        this.source.subscribe(new ElementAtObserver<>(singleObserver2, this.index, this.defaultValue));
    }
}
