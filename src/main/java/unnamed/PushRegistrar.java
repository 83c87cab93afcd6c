/*
 * Saves registration ids through one shared instance made under the class lock, with one entry per
 * platform number.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps this device's registration id of each push platform (SharedPrefs file "push", key "reg_id.<plat>").
 */
public class PushRegistrar {
    public static final String PREF = "push";

    public static PushRegistrar instance;

    public static synchronized PushRegistrar getInstance() {
        if (instance == null) {
            instance = new PushRegistrar();
        }
        return instance;
    }

    public void saveRegId(Context context, int plat, String regId) {
        // Platform 3 is stored under key "reg_id.3", so each platform keeps its own entry.
        SharedPrefs.put(PREF, "reg_id." + plat, regId);
    }
}
