/*
 * Runs a one-time copy of a per-user preference value from the host preference file into the
 * module file. A version number kept in the module file guards the copy, and initialize only
 * delegates.
 */
package unnamed;

import android.content.Context;

/***
 *
 * 把 host.common.pref 中的 pk 位置提示 key 迁移到 module.pk.pref 中。
 *
 */

public class PkPositionTipMigration {

    public static void initialize(Context context) {
        migratePreferences(context);
    }

    public static void migratePreferences(Context context) {
        // A missing version reads as 0. The copy runs only at 0, and a negative value skips it.
        // Either way the version then becomes 1, so later calls return at once.
        Integer version = SharedPrefs.get("module.pk.pref",
                "version",
                0);

        if (version >= 1) {
            return;
        }

        if (0 == version) {
            copyPositionTip();
        }
        SharedPrefs.put("module.pk.pref",
                "version", 1);
    }

    public static String getPositionTipsKey() {
        // The key is per user; for example, user id 42 gives pk.position.tips_42.
        return String.format("%s_%s", "pk.position.tips",
                UserManager.getInstance().getUserIdOrZero());
    }

    public static void copyPositionTip() {

        // An absent source value is read as an empty string and written as such.
        String positionTipsValue  = SharedPrefs.get("host.common.pref",
                        getPositionTipsKey(), "");
        SharedPrefs.put("module.pk.pref", getPositionTipsKey(), positionTipsValue);
    }
}
