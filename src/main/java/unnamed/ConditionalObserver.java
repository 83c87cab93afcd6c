/*
 * Subscriber variant whose tryOnNext takes an item and returns a boolean.
 */
package unnamed;

public interface ConditionalObserver<T> extends Subscriber<T> {
    boolean tryOnNext(T t);
}
