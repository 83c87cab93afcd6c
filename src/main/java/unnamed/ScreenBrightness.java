/*
 * Forwards the activity's window and the brightness value unchanged to BrightnessHelper, adding no
 * range check of its own.
 */
package unnamed;

import android.app.Activity;

public class ScreenBrightness {

    /**
     * Sets the activity window's brightness, 0 to 255; a negative value hands it back to the system.
     */
    public static void set(Activity activity, int brightness) {
        BrightnessHelper.setWindowBrightness(activity.getWindow(), brightness);
    }
}
