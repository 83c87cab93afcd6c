package unnamed;

/**
 * One type both receives and re-emits values of T unchanged in type.
 */
public abstract class BaseTypedHandler<T> extends BaseObservable<T> implements Transformer<T, T>, Subscriber<T> {
}
