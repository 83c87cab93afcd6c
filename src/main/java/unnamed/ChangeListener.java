/*
 * A single callback with no arguments, so listeners must re-read the state themselves.
 */
package unnamed;

/**
 * Told by a ListenerRegistry that something it watches has changed.
 */
public interface ChangeListener {
    void onChanged();
}
