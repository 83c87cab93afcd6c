/*
 * Two-argument function that returns a result; its apply may throw any checked exception.
 */
package unnamed;

public interface BiFunction<T1, T2, R> {

    R apply(T1 value1, T2 value2) throws Exception;
}
