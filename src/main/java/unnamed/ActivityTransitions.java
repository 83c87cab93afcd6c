/*
 * Applies exit-only transition animations to a page that is closing.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.common.R;

/** Exit animations for a finishing page: sliding out to the right, or down. */
public class ActivityTransitions {

    public static void exitLeftRight(Activity activity) {
        // The enter animation 0 means the page underneath appears without animation; this only
        // takes effect right after finish or startActivity.
        activity.overridePendingTransition(0, R.anim.activity_out);
    }

    public static void exitUpDown(Activity activity) {
        activity.overridePendingTransition(0, R.anim.activity_out_top_down);
    }
}
