/*
 * Holds per-user preferences on top of AppPreferences, shared through a lazily created singleton.
 */
package unnamed;

public class HostUserPrefs extends AppPreferences {
    private static final String COMMON_PREF_KEY = "host.common.pref";
    private static final String KEY = "host.user.pref";
    private static final String VERSION_KEY = "verison";
    public static HostUserPrefs instance;

    public HostUserPrefs() {
        // Stamps the stored version to 1 on first construction. Once it reads 1 or more, nothing
        // is written.
        Integer num = SharedPrefs.get(KEY, VERSION_KEY, 0);
        if (num.intValue() >= 1) {
            return;
        }
        num.intValue();
        SharedPrefs.put(KEY, VERSION_KEY, 1);
    }

    public static HostUserPrefs getInstance() {
        // Double-checked locking so that concurrent first calls build one instance.
        if (instance == null) {
            synchronized (HostUserPrefs.class) {
                if (instance == null) {
                    instance = new HostUserPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Clears both the KEY store and the user SharedPreferences that AppPreferences provides.
     */
    public void clearUserPrefs() {
        SharedPrefs.clear(KEY);
        getUserSharedPreferences().edit().clear().apply();
    }

    public void setCommonValue(String str) {
        SharedPrefs.write(COMMON_PREF_KEY, str);
    }
}
