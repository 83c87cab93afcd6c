/*
 * Reads screen size and orientation from the system Resources, which need no Context. The status
 * bar height comes from the given context's resources instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size of the device in pixels; getWidth/d and getHeight/c are the same under other names. */
public class ScreenUtils {

    public static int getScreenWidth() {
        // Read from Resources.getSystem() rather than from any activity, so no window or Context
        // is involved.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when there is none.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Fallback of 24dp in pixels. For example, density 2.75 gives round(66.0) = 66.
        return Math.round(24 * metrics.density);
    }
}
