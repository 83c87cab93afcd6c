/*
 * Single-method callback that takes one value of type T, so it can be the target of a lambda.
 */
package unnamed;

/**
 * Receives one value.
 */
public interface Callback3<T> {
    void accept(T t);
}
