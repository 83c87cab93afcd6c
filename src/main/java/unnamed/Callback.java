/*
 * Declares a single callback method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback {
    void call();
}
