/*
 * The same conversions as static calls, with a setter that always sets a window override.
 */
package unnamed;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * Screen brightness of a window on the 0..255 scale of the system setting.
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness() {
        try {
            return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /** The window's own brightness, or the system brightness when the window follows it. */
    public static int getBrightness(Window window) {
        float value = window.getAttributes().screenBrightness;
        // Example: 0.2 gives round(51.0) = 51.
        if (value >= 0) {
            return Math.round(value * 255);
        }
        // 127 when the system setting is missing.
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
    }

    public static void setBrightness(Window window, int brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Clamped to 1..255 before scaling, so 0 or a negative value gives 1/255 rather than zero,
        // and 300 gives 1.0.
        params.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        window.setAttributes(params);
    }
}
