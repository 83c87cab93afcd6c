/*
 * Turns a stream of Retrofit Responses into a stream of bodies. A successful response emits its
 * body. A non-successful one becomes an HttpException sent to downstream's onError. The terminated
 * flag then swallows upstream's later onComplete, and an upstream onError arriving after it is
 * reported to the global RxJava handler instead of downstream, so downstream sees at most one
 * terminal event.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.Response;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 管理retrofit2请求后的response
 */
public final class ResultObservable<T> extends Observable<T> {
    public final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {
        upstream.subscribe(new ResultObserver<T>(downstream));
    }

    public static class ResultObserver<R> implements Observer<Response<R>> {
        public final Observer<? super R> downstream;
        public boolean terminated;

        public ResultObserver(Observer<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Response<R> response) {
            // isSuccessful means an HTTP status in the 200–299 range; anything else takes the
            // error branch.
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                // Set before onError is delivered, so a terminal event arriving from upstream
                // afterwards is not passed downstream.
                terminated = true;
                HttpException t = new HttpException(response);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // An upstream error arriving after the HTTP error would be a second terminal
                // event. It goes to the global handler wrapped in an AssertionError instead of
                // downstream.
                AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                assertionError.initCause(throwable);
                RxJavaPlugins.onError(assertionError);
            }
        }
    }
}
