/*
 * The @Override means LifecycleObserver already declares onOrientationChanged; this interface
 * narrows observers to that callback.
 */
package unnamed;

/**
 * Told when the screen switches between portrait and landscape (Configuration.ORIENTATION_*).
 */
public interface OrientationListener extends LifecycleObserver {
    @Override
    void onOrientationChanged(int orientation);
}
