/*
 * One-argument function whose apply may throw any checked exception.
 */
package unnamed;

public interface Function2<T, R> {
    R apply(T arg) throws Exception;
}
