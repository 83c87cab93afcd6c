package unnamed;
import io.reactivex.Flowable;

/**
 * Declares nothing of its own; all behaviour comes from AbstractObservableWithUpstream.
 */
public abstract class AbstractTypedObservable<T> extends Flowable<T> {

}
