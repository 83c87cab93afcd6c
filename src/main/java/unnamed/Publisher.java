/*
 * Single-method source that hands its value to an RxJava SingleObserver.
 */
package unnamed;

import io.reactivex.SingleObserver;

public interface Publisher<T> {

    void subscribe(SingleObserver<? super T> subscriber);
}
