/*
 * Supplies the defaults a page falls back to: no custom title bar, the status bar on, swipe back
 * off, and the class's simple name as the page name. createDelegate wraps another delegate and
 * passes each query on to it unchanged.
 */
package unnamed;

import android.app.Activity;

/** Default answers for ActivityCallbacks.Delegate. */
public class ActivityCallbackHelper {

    /**
     * The returned delegate holds a reference to the given one, so its answers follow that
     * object's current state on every call.
     */
    public static ActivityCallbacks.Delegate createDelegate(ActivityCallbacks.Delegate activity) {
        return new ActivityCallbacks.Delegate() {
            @Override
            public boolean isCustomTitleBar() {
                return activity.isCustomTitleBar();
            }

            @Override
            public boolean isStatusBarEnabled() {
                return activity.isStatusBarEnabled();
            }

            @Override
            public boolean isSwipeBackEnabled() {
                return activity.isSwipeBackEnabled();
            }

            @Override
            public String getPageName() {
                return activity.getPageName();
            }
        };
    }

    public static boolean isCustomTitleBar(Activity activity) {
        return false;
    }

    public static boolean isStatusBarEnabled(Activity activity) {
        return true;
    }

    public static boolean isSwipeBackEnabled(Activity activity) {
        return false;
    }

    /** The page name used in tracking: the activity's class name without package. */
    public static String getPageName(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
