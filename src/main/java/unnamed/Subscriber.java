/*
 * Narrows Observer3 to type T and redeclares onSubscribe to take an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Subscriber<T> extends Observer3<T> {
    @Override
    void onSubscribe(Disposable disposable2);
}
