package unnamed;

/**
 * Both an Observable2 stream and a SendCallback for the same type T.
 */
public abstract class AbstractQuery<T> extends Observable2<T> implements SendCallback<T> {
}
