/*
 * Turns an ObservableSource into a Single with three possible outcomes: the last item the source
 * emits, the default value if the source completes empty, or a NoSuchElementException if there is
 * neither. OrDefaultObserver subscribes upstream and keeps only the latest onNext item. It reports
 * once on the terminal event. It also serves as the Disposable handed downstream, so cancelling
 * the Single disposes the upstream subscription.
 */
package unnamed;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleOrDefault<T> extends Single<T> {
    public final T defaultValue;
    public final ObservableSource<T> source;

    public SingleOrDefault(ObservableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> subscriber) {
        this.source.subscribe(new OrDefaultObserver<>(subscriber, this.defaultValue));
    }

    public static final class OrDefaultObserver<T> implements Observer<T>, Disposable {
        public final T defaultValue;
        public final SingleObserver<? super T> downstream;
        public T value;
        public Disposable upstream;

        public OrDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            // onSubscribe must have run first, since upstream is null before then.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // Setting DISPOSED on terminal events makes isDisposed report true afterwards as well.
            this.upstream = DisposableHelper.DISPOSED;
            T last = this.value;
            if (last != null) {
                this.value = null;
                this.downstream.onSuccess(last);
                return;
            }
            // A source that completes with no items and a default of 0 gives success(0). With a
            // null default, it gives the error.
            T fallback = this.defaultValue;
            if (fallback != null) {
                this.downstream.onSuccess(fallback);
            } else {
                this.downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void onError(Throwable error) {
            this.upstream = DisposableHelper.DISPOSED;
            this.value = null;
            this.downstream.onError(error);
        }

        @Override
        public void onNext(T item) {
            // Each item overwrites the previous one, so for 1, 2, 3 only 3 reaches onSuccess.
            this.value = item;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription and disposes the new Disposable, so
            // downstream gets onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
