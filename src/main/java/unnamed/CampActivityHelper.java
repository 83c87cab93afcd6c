/*
 * Adds FLAG_SECURE and FLAG_KEEP_SCREEN_ON to the activity's window in one addFlags call; existing
 * flags stay, and a null activity or window is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window of the training camp exercise screens: kept on and closed to screenshots and recording.
 */
public class CampActivityHelper {

    public static void apply(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
