/*
 * One-method callback taking a single value; SingleChoiceAdapter passes it the newly selected
 * item.
 */
package unnamed;

/**
 * Receives one result value.
 */
public interface SingleResultCallback<T> {
    void onResult(T result);
}
