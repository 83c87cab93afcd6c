/*
 * Abstract base that makes one type both an RxJava Observable and an Observer of T.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class AbstractQuery<T> extends Observable<T> implements Observer<T> {
}
