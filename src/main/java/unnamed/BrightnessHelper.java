/*
 * Static helpers that convert between the window's brightness fraction from 0 to 1 and the
 * system's scale.
 */
package unnamed;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * Reads the system and window brightness; values run 0 to 255.
 */
public class BrightnessHelper {

    public static boolean isAutoMode() {
        try {
            return Settings.System.getInt(Utils.getApp().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            // A missing mode setting counts as manual.
            return false;
        }
    }

    public static int getSystemBrightness() {
        // 127 when the system setting is missing.
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
    }

    /**
     * The window's own value when one is set, otherwise the system value.
     */
    public static int getBrightness(Window window) {
        float value = window.getAttributes().screenBrightness;
        // A negative value, such as BRIGHTNESS_OVERRIDE_NONE, means the window follows the system.
        if (value < 0) {
            return getSystemBrightness();
        }
        // Example: 0.5 gives round(127.5) = 128.
        return Math.round(value * 255);
    }

    static void setWindowBrightness(Window window, int brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A negative value clears the window override. Values above 255 are capped, so 300 becomes
        // 1.0, and 0 gives 0f.
        params.screenBrightness = brightness < 0
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.min(brightness, 255) / 255f;
        window.setAttributes(params);
    }
}
