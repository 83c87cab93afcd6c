/*
 * Builds intents to dial a number or open an app's system settings page, optionally flagged to
 * start a new task, and checks whether any activity can handle an intent.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class IntentUtils {

    public static Intent dialIntent(String phone) {
        // Always adds FLAG_ACTIVITY_NEW_TASK, so the intent can be started from a non-activity
        // context.
        return withNewTaskFlag(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), true);
    }

    public static Intent withNewTaskFlag(Intent intent, boolean inCaseNotStartedByActivity) {
        if (inCaseNotStartedByActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent appSettingsIntent(String pkg, boolean inCaseNotStartedByActivity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + pkg));
        return withNewTaskFlag(intent, inCaseNotStartedByActivity);
    }

    /**
     * Queries the PackageManager from AppContext, matching only activities that accept the default
     * category.
     */
    public static boolean isIntentResolvable(Intent intent) {
        return AppContext.getContext()
                .getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }
}
