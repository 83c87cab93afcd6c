package unnamed;
import io.reactivex.ObservableSource;

import io.reactivex.Observable;

/**
 * 代理基类。
 */
public abstract class BaseDelegate<T, U> extends Observable<U> {

    /**
     * 代理对象。
     */
    public final ObservableSource<T> delegate;

    /**
     * Keeps the given source as is; subclasses reach it through delegate.
     */
    public BaseDelegate(ObservableSource<T> delegate) {
        this.delegate = delegate;
    }

}
