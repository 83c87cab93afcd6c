/*
 * A single callback with no arguments, run when something starts.
 */
package unnamed;

public interface StartListener {
    void onStart();
}
