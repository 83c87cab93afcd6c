/*
 * Prompts the user to turn on notifications when they are off, at most once every seven days, and
 * opens the system notification settings. showNotificationPrompt returns early when notifications
 * are already enabled or a prompt was shown too recently. Otherwise it shows a dialog and stores
 * the current time under key_last_prompt_time. The dialog's quiet button stores Long.MAX_VALUE
 * there so later checks never pass. openAppNotificationSettings tries the app notification
 * settings screen and falls back to the app details screen on any exception. It records a
 * statistics event afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationManagerCompat;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

public class NotificationPromptHelper {
    public static void openNotificationSettings(Activity activity) {
        openAppNotificationSettings(activity);
    }

    /**
     * Opens the app's notification settings page, falling back to the app details page.
     */
    public static void openAppNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        String packageName = AppContext.get().getPackageName();
        try {
            // An exception from the package lookup here or from startActivity below sends control
            // to the fallback, which reuses this Intent with its extras still attached.
            int uid = AppContext.get().getPackageManager().getPackageInfo(packageName, 0)
                                .applicationInfo.uid;

            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, null));
            intent.putExtra("package", packageName);
            activity.startActivity(intent);
        }

        // Recorded after either path succeeds; if the fallback's startActivity also throws, the
        // exception propagates and nothing is recorded.
        StatisticsLogger.trackWithId(20017068L);
    }

    public static void showNotificationPrompt(Activity activity) {
        // Returning here leaves the stored prompt time unchanged.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }

        long lastPromptedTime = SharedPrefs.get(
                "com.vallenix.android.one_to_one.pref",
                "key_last_prompt_time",
                0L).longValue();

        // Example: a prompt three days ago gives a difference under seven days, so nothing is
        // shown. The default 0 gives the full current epoch time, so the first call shows the
        // dialog. Long.MAX_VALUE gives a negative difference, so the dialog never shows again.
        if (System.currentTimeMillis() - lastPromptedTime < TimeUnit.DAYS.toMillis(7L)) {
            return;
        }

        // A dialog manager is passed only when the activity is a BaseActivity, otherwise null.
        BaseDialog dialog = new BaseDialog(activity,
                activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null,
                null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View contentView =
                        activity.getLayoutInflater().inflate(R.layout.o2o_notification_prompt_view,
                                                             null);
                setContentView(contentView);

                ViewHelper2 holder = new ViewHelper2(contentView);
                holder.setOnClickListener(R.id.close, view -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                holder.setOnClickListener(R.id.grant, view -> {
                    openNotificationSettings(activity);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                holder.setOnClickListener(R.id.quiet, view -> {
                    // Overwrites the timestamp stored right after show(), so the seven-day window
                    // no longer applies.
                    SharedPrefs.put("com.vallenix.android.one_to_one.pref",
                                    "key_last_prompt_time",
                                    Long.MAX_VALUE);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        dialog.show();
        // Written as soon as the dialog shows, so closing it by any button or back press still
        // suppresses it for seven days.
        SharedPrefs.put("com.vallenix.android.one_to_one.pref",
                        "key_last_prompt_time",
                        System.currentTimeMillis());
        StatisticsLogger.trackWithId(20017067L);
    }
}
