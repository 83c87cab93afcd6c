/*
 * Functional interface that supplies a value of type T on each get call, so a lambda can stand in
 * for it.
 */
package unnamed;

@FunctionalInterface
public interface ValueProvider<T> {
    T get();
}
