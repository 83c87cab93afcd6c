/*
 * Adapts an RxJava Observer of page lists to a PageCallback: each emitted list goes to onSuccess
 * and an error goes to onError. Subscription and completion are ignored, so the Disposable is not
 * kept.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands one loaded page (or its failure) to a pager's callback.
 */
public class PageSubscriber<T> implements Observer<List<T>> {
    public final PageCallback<T> callback;

    public PageSubscriber(PageCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<T> list) {
        callback.onSuccess(list);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
