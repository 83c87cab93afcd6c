/*
 * Checks whether the app may post notifications. If it may not, it shows a toast and sends the
 * user to the system's notification settings for this package. If it may, it only confirms with a
 * toast that names the challenge.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.training_camp.challege.data.Challenge;

/**
 * "Remind me" of a challenge that has not started: the start is announced by notification, so
 * notifications must be on; if they are off the app's notification settings are opened.
 */
public class ChallengeReminder {

    public static void remind(BaseActivity activity, Challenge challenge) {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            ToastUtils.show("请开启通知，挑战开始时提醒你");
            // EXTRA_APP_PACKAGE selects this app's page. NEW_TASK is added because the settings
            // screen is opened as a separate activity.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure to start the settings screen is swallowed, so the toast is then the only
            // feedback.
            try {
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
            // Returning here keeps the confirmation toast from showing while notifications are
            // off.
            return;
        }
        ToastUtils.show(String.format("「%s」开始时将提醒你", challenge.name));
    }
}
