/*
 * Wraps one SharedPreferences file in a lazily created process-wide instance. init builds it under
 * a class lock, and getInstance returns null until that has happened.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide store of string preferences; init must run once before getInstance.
 */
public class PreferencesFactory {

    /**
     * volatile lets the double-checked lock in init publish a fully constructed instance to other
     * threads.
     */
    public static volatile PreferencesFactory instance;

    public final SharedPreferences preferences;

    public PreferencesFactory(Context context) {
        preferences = context.getSharedPreferences("device_preferences", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Only the first init creates the instance. Later calls are ignored, whatever context they
        // pass.
        if (instance == null) {
            synchronized (PreferencesFactory.class) {
                if (instance == null) {
                    // The application context is stored so no activity is kept alive by the
                    // singleton.
                    instance = new PreferencesFactory(context.getApplicationContext());
                }
            }
        }
    }

    public static PreferencesFactory getInstance() {
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes in the background and returns without reporting failure.
        preferences.edit().putString(key, value).apply();
    }
}
