/*
 * Callback taking a single value of type T and returning nothing.
 */
package unnamed;

/**
 * Receives one value, e.g. a play state change.
 */
public interface ValueListener<T> {
    void accept(T value);
}
