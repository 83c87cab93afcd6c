/*
 * A single-argument function used as a callback that returns a value.
 */
package unnamed;

/**
 * A callback that takes one value and returns a result, e.g. whether a click was handled.
 */
public interface ResultFunction<T, R> {
    R apply(T t);
}
