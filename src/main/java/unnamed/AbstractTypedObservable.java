package unnamed;
import io.reactivex.Flowable;

/**
 * Declares nothing of its own; all behaviour comes from Flowable.
 */
public abstract class AbstractTypedObservable<T> extends Flowable<T> {

}
