/*
 * A lifecycle-observing bar that reports whether it is currently visible.
 */
package unnamed;

/**
 * A bottom bar whose buttons change with the screen orientation.
 */
public interface OrientationBar extends LifecycleObserver {

    boolean isVisible();
}
