/*
 * Callback that takes two values and returns nothing.
 */
package unnamed;

/**
 * Takes two values.
 */
public interface BiCallback<A, B> {
    void accept(A a, B b);
}
