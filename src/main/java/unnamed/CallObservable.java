/*
 * Wraps a Retrofit Call as an RxJava Observable. For each subscriber it runs its own clone of the
 * call synchronously, emits the Response and then completes. Disposing that subscription cancels
 * the clone, and after cancellation no further signal reaches the observer.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import retrofit2.Response;
import retrofit2.Call;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;

public final class CallObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallObservable(Call<T> originalCall) {
        this.call = originalCall;
    }

    @Override public void subscribeActual(Observer<? super Response<T>> observer) {
        // Clone the call for each new observer.
        Call<T> call = this.call.clone();
        // The disposable is handed over before execute, so the observer can cancel the clone while
        // it blocks; every later signal is then suppressed by the isCanceled checks.
        observer.onSubscribe(new CallDisposable(call));

        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!call.isCanceled()) {
                observer.onNext(response);
            }
            if (!call.isCanceled()) {
                // Set before onComplete, so an exception thrown from inside onComplete goes to the
                // global handler instead of reaching the observer as a second terminal event.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!call.isCanceled()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // When onError itself throws, the original and the new error are bundled and
                    // reported globally, because the observer cannot take another signal.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override public void dispose() {
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return call.isCanceled();
        }
    }
}
