/*
 * createDefaultChannel skips devices below Android O. On newer ones it runs on TaskExecutor,
 * checks a stored flag in ChannelPrefs, and if the flag is unset builds the channel through
 * createChannel and stores whether that worked. createChannel can also be called directly with any
 * id, name and importance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

public class HeytapNotificationChannelHelper {


    /**
     * Notification channels exist only from Android O, so older versions return at once. The check
     * and the creation run on TaskExecutor, so this call returns before the channel exists.
     */
    public void createDefaultChannel(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The stored flag, not the system's channel list, decides, so once the flag is
                // true this call never rebuilds the channel.
                if (ChannelPrefs.isChannelCreated(context)) {
                    return;
                }

                String defaultName = context.getString(R.string.system_default_channel);
                String id = "Heytap PUSH";
                // An empty resource string falls back to the fixed English name. The channel id is
                // "Heytap PUSH" either way.
                String channelName = TextUtils.isEmpty(defaultName) ? "System Default Channel" : defaultName;
                boolean isChannelCreated = createChannel(context, id, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                // Stores createChannel's result, which is false when the context or the
                // notification service is missing.
                ChannelPrefs.setChannelCreated(context, isChannelCreated);
            }
        });
    }


    @TargetApi(Build.VERSION_CODES.O)
    public final boolean createChannel(Context mContext, String id, String channelName, int importance) {
        if (mContext == null) {
            return false;
        }

        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return false;
        }

        NotificationChannel notificationChannel = new NotificationChannel(id, channelName, importance);
        // Creating a channel whose id already exists does not add a second channel.
        mNotificationManager.createNotificationChannel(notificationChannel);
        return true;
    }
}
