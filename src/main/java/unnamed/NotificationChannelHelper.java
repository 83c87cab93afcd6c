/*
 * Creates a notification channel, resolving the name and the optional description from string
 * resources. On SDK versions below O, it returns without doing anything.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;

@SuppressLint("InlinedApi")
public final class NotificationChannelHelper {

    public static void createNotificationChannel(Context context,
            String channelId, @StringRes int name, @StringRes int description, int importanceLevel) {
        // Notification channels exist only from API 26 (O) onward, so older devices skip channel
        // creation entirely.
        if (Util.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Assertions.checkNotNull(notificationManager);
        NotificationChannel channel = new NotificationChannel(channelId, context.getString(name),
                importanceLevel);
        // A zero description id means no description is set.
        if (description != 0) {
            channel.setDescription(context.getString(description));
        }
        notificationManager.createNotificationChannel(channel);
    }


}
