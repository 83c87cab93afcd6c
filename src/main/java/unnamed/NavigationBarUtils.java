/*
 * Reads the status and navigation bar heights from the system's own dimension resources. It tells
 * whether a navigation bar is shown by comparing an activity's visible frame with its decor view.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

/** Heights of the system status and navigation bars. */
public class NavigationBarUtils {

    public static int getDimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // An unknown resource name gives id 0, so the height falls back to 0 instead of throwing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight() {
        return getDimen("navigation_bar_height");
    }

    public static int getNavBarHeight() {
        return getNavigationBarHeight();
    }

    public static int getStatusBarHeight() {
        return getDimen("status_bar_height");
    }

    /** Space taken at the top of the window: the status bar. */
    public static int getTopInset() {
        return getStatusBarHeight();
    }

    /** The window's visible frame ends above the screen bottom when a navigation bar is shown. */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // A decor that is not yet laid out has height 0 and counts as having no bar; on a 2400 px
        // decor, a frame bottom of 2274 means a bar is shown.
        return decor.getHeight() > 0 && frame.bottom < decor.getHeight();
    }

    public static boolean isNavBarVisible(Activity activity) {
        return hasNavigationBar(activity);
    }
}
