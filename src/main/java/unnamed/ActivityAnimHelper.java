/*
 * Each call sets only the enter animation and passes 0 as the exit, so the page underneath does
 * not animate.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.common.R;

/**
 * Enter animations for a page just started: sliding in from the right, or up from the bottom.
 * The matching exits are in ActivityTransitions.
 */
public final class ActivityAnimHelper {

    private ActivityAnimHelper() {
    }

    /**
     * Must be called right after the page is started, because overridePendingTransition applies to
     * the pending transition.
     */
    public static void applyLeftRightAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_in, 0);
    }

    public static void applyUpDownAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_in_bottom_up, 0);
    }
}
