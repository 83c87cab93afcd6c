/*
 * Lazily creates one shared helper whose init starts the rate prompt manager and then stamps a
 * rate-app preference version. A stored version of 0, the default when unset, is raised to 1; at 1
 * or above nothing is written.
 */
package unnamed;

import android.content.Context;

public class RateAppHelper {

    public static RateAppHelper instance;

    public static RateAppHelper getInstance() {
        if (instance == null) {
            synchronized (RateAppHelper.class) {
                if (instance == null) {
                    instance = new RateAppHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        RatePromptManager.getInstance().init();
        upgradeRatePrefVersion(context);
    }

    public static void upgradeRatePrefVersion(Context context) {
        final Integer v = SharedPrefs.get("module.rateapp.pref", "version", 0);
        if (v >= 1) {
            return;
        }

        if (v == 0) {
            // do nothing, just set prefs
        }

        SharedPrefs.put("module.rateapp.pref", "version", 1);
    }
}
