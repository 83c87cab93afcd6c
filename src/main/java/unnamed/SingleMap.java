/*
 * Transforms the one value of an RxJava Single source with a mapper, passing subscription and
 * errors through unchanged. subscribeActual wraps the downstream observer in MapSingleObserver and
 * subscribes it to source, so each subscription runs the source again. The mapper runs on
 * whichever thread delivers onSuccess.
 */
package unnamed;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class SingleMap<T, R> extends Single<R> {

    public final SingleSource<? extends T> source;

    public final Function2<? super T, ? extends R> mapper;

    public SingleMap(SingleSource<? extends T> source, Function2<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new MapSingleObserver<>(observer, mapper));
    }

    public static final class MapSingleObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> downstream;

        public final Function2<? super T, ? extends R> mapper;

        public MapSingleObserver(SingleObserver<? super R> actual, Function2<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable goes straight downstream, so disposing there cancels the
            // source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A mapper exception or a null result reaches downstream as onError instead of
                // onSuccess. Exceptions.throwIfFatal rethrows fatal errors before that, and the
                // return keeps onSuccess from also running.
                v = mapper.apply(value);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

}
