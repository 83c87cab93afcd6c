/*
 * A generic one-method mapping from T to R, so it can be written as a lambda.
 */
package unnamed;

/**
 * A function from one value to another.
 */
public interface ClickLogFunction<T, R> {
    R apply(T t);
}
