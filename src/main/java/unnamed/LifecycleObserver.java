/*
 * Extends the androidx lifecycle observer with an orientation callback. Implementers may ignore
 * it, since the default does nothing.
 */
package unnamed;

/**
 * A view or presenter of the player screens: receives the activity's lifecycle events and the
 * screen orientation whenever it changes.
 */
public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {

    default void onOrientationChanged(int orientation) {
    }
}
