/*
 * Static accessors over one preferences file. Each value has a fixed key and a default, and clear
 * drops both keys in one edit.
 */
package unnamed;

/**
 * Kefu chat state kept between visits: the IM service account last chatted with and whether the
 * "重新咨询" (restart) button is shown.
 */
public class ChatSettings {
    public static final String PREFS = "module.kefu";

    public static String getImAccount() {
        // Empty string when no account has been stored yet.
        return SharedPrefs.get(PREFS, "im.account", "");
    }

    public static void setImAccount(String imAccount) {
        SharedPrefs.put(PREFS, "im.account", imAccount);
    }

    public static boolean isRestartEnabled() {
        // False until explicitly enabled.
        return SharedPrefs.get(PREFS, "restart.enabled", false);
    }

    public static void setRestartEnabled(boolean enabled) {
        SharedPrefs.put(PREFS, "restart.enabled", enabled);
    }

    /** Forgets the stored account and restart state, so the next chat starts from service selection. */
    public static void clear() {
        // Both keys go in one edit; apply writes asynchronously, so the next get already sees the
        // change in memory.
        SharedPrefs.of(PREFS).edit().remove("im.account").remove("restart.enabled").apply();
    }
}
