/*
 * Static writer for the upgrade preference group; the value goes through SharedPrefs under the key
 * last.notified.version.
 */
package unnamed;

/**
 * Upgrade values kept in the "app_upgrade" preference group.
 */
public class UpgradePreferences {

    public static class Store {
        /**
         * The version the user was last told about, so the same new version is not announced again.
         */
        public static void setLastNotifiedVersion(String version) {
            SharedPrefs.putString("app_upgrade", "last.notified.version", version);
        }
    }
}
