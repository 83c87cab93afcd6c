/*
 * Adapts a PageCallback to the subscriber: each emitted list and each error goes first to the
 * superclass handler and then to the callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListCallbackObserver<T> extends ApiSubscriber<List<T>> {
    public final PageCallback<T> callback;

    public ListCallbackObserver(@NonNull PageCallback<T> callback2) {
        this.callback = callback2;
    }

    @Override
    public void onNext(List<T> list) {
        super.onNext(list);
        this.callback.onSuccess(list);
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        this.callback.onError(th);
    }
}
