package unnamed;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;

/**
 * Declares nothing of its own; all behaviour comes from AbstractObservableWithUpstream.
 */
public abstract class AbstractTypedObservable<T> extends AbstractObservableWithUpstream<T> {

}
