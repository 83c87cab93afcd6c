/*
 * Generic one-argument callback that the dialogs here use to pass a result on.
 */
package unnamed;

/** Takes a value. */
public interface Consumer<T> {
    void accept(T t);
}
