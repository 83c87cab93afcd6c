/*
 * Two-argument function from A and B to a result R.
 */
package unnamed;

/**
 * A function of two arguments that gives a result.
 */
public interface BiResultFunction<A, B, R> {
    R apply(A a, B b);
}
