/*
 * Decides from the running API level alone; nothing about the device's GPU or the window's flags
 * is queried.
 */
package unnamed;

import android.os.Build;

public class HardwareUtils {

    /**
     * Whether views can draw with hardware acceleration; this build of the platform always can
     * from Android 4.0 on.
     */
    public static boolean isHardwareAccelerated() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
