/*
 * Lazily created singleton that reads and writes device and display settings through SharedPrefs,
 * split between a common store and a per-user store. Getters fall back to defaults when nothing is
 * stored: an empty string for both ids, 0 for font size and DAY for the theme.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.vallenix.android.theme.ThemePlugin;

@Deprecated
public class AppPreferences extends BasePreferences {
    public static AppPreferences instance;

    @Deprecated
    public SharedPreferences getUserSharedPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return getApplication().getSharedPreferences("preference.user", 0);
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public Application getApplication() {
        return AppContextHolder.getInstance().getApplication();
    }

    public String getAndroidId() {
        return SharedPrefs.get("preference.common", "android_id", "");
    }

    public void setAndroidId(String paramString) {
        SharedPrefs.put("preference.common", "android_id", paramString);
    }

    public String getDeviceId() {
        return SharedPrefs.get("preference.common", "device.id", "");
    }

    public void setDeviceId(String paramString) {
        SharedPrefs.put("preference.common", "device.id", paramString);
    }

    public int getFontSize() {
        return SharedPrefs.get("preference.common", "font.size", 0).intValue();
    }

    public void setFontSize(int paramInt) {
        SharedPrefs.put("preference.common", "font.size", paramInt);
    }

    public ThemePlugin.THEME getTheme() {
        // The theme is stored by enum name and turned back with valueOf, so a stored name that
        // matches no constant makes valueOf throw IllegalArgumentException.
        return ThemePlugin.THEME.valueOf(SharedPrefs.get("preference.user", "window.theme", ThemePlugin.THEME.DAY.name()));
    }

    public void setTheme(ThemePlugin.THEME theme) {
        SharedPrefs.put("preference.user", "window.theme", theme.name());
    }
}
