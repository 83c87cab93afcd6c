package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from AbstractObservable.
 */
public abstract class AbstractTypedObservable<T> extends AbstractObservable<T> {

}
