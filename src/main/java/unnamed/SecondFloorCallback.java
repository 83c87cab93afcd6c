/*
 * Hooks of an app bar behavior that has a pull-down second floor. The defaults never open the
 * floor, pass scroll distances through unchanged and put the buffer zone at offset 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Decisions and events of an app bar with a second floor (a page revealed by pulling the bar
 * down). Every method has a default, so a callback overrides only what it needs.
 */
public interface SecondFloorCallback {

    /**
     * Whether releasing the bar here opens the second floor.
     */
    default boolean canEnterSecondFloor(AppBarLayout appBarLayout, ViewGroup parent, View child) {
        // By default releasing never opens the floor; an implementation must override this to
        // allow it.
        return false;
    }

    /**
     * Called while pulling inside the buffer zone, with whether releasing would open the floor.
     */
    default void onReachStateChanged(AppBarLayout appBarLayout, ViewGroup parent, View child, boolean reachViewTop) {
    }

    default void onPullStarted() {
    }

    default void onEnterSecondFloor() {
    }

    default void onPullCanceled() {
    }

    default void onExitSecondFloor() {
    }

    /**
     * Lets the callback slow down or stop scrolling inside the buffer zone.
     */
    default int adjustDistance(ViewGroup parent, View child, View secondFloorView, int distance) {
        // Identity by default: the whole scroll distance is passed through.
        return distance;
    }

    default void initSecondFloorView(ViewGroup parent, View child, View secondFloorView) {
    }

    /**
     * Top offset of the bar where the buffer zone starts.
     */
    default int getMaxOffset() {
        // With the default of 0, the buffer zone starts at offset 0.
        return 0;
    }
}
