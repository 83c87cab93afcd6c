/*
 * Reads the display width and height in pixels from the system resources, which do not depend on
 * any window or activity.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Size of the screen that hosts the ubb views.
 */
public class HostView {

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
