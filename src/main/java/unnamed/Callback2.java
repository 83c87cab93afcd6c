package unnamed;

/**
 * Single-method callback receiving one value.
 */
public interface Callback2<T> {
    void accept(T value);
}
