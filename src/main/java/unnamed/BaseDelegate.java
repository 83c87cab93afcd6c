package unnamed;
import org.reactivestreams.Subscription;

import io.reactivex.Observable;

/**
 * 代理基类。
 */
public abstract class BaseDelegate extends Observable {

    /**
     * 代理对象。
     */
    public final Subscription delegate;

    /**
     * Keeps the given Subscription as is; subclasses reach it through delegate.
     */
    public BaseDelegate(Subscription delegate) {
        this.delegate = delegate;
    }

}
