/*
 * Three-argument function whose apply may throw a checked exception.
 */
package unnamed;

public interface TriFunction<T1, T2, T3, R> {
  R apply(T1 arg0, T2 arg1, T3 arg2) throws Exception;
}
