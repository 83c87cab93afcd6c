/*
 * Supplies the standard answers a fragment gives as a Tracking.Listener, each worked out from the
 * fragment and its chain of parent fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Default page tracking for fragments. A nested fragment is tracked as part of its parent when
 * the parent tracks itself; it counts as visible only while it and every parent are shown.
 */
public class TrackingUtils {

    public static Tracking.Listener getTrackingConfig(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof Tracking.Listener) {
            // Delegating to the parent makes the outermost listening fragment the config for every
            // fragment nested under it.
            return ((Tracking.Listener) parent).getTrackingConfig();
        }
        return fragment instanceof Tracking.Listener ? (Tracking.Listener) fragment : null;
    }

    public static boolean isTrackable(Fragment fragment) {
        // True only for a Listener with no listening parent, since a listening parent hands back
        // its own config.
        return getTrackingConfig(fragment) == fragment;
    }

    public static String getPageName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    public static boolean isTrackingHidden(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTrackingVisible(Fragment fragment) {
        return fragment.isResumed() && !isTrackingHidden(fragment);
    }
}
