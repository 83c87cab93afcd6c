/*
 * Job whose run method, given a non-null message, first calls a on it with the value of ba.a(). It
 * then passes the message to ao.a for the application context, together with hj.Notification,
 * true, null and true.
 */
package unnamed;

import android.content.Context;

public class PushNotificationJob extends com.xiaomi.push.al.a {
    public final com.xiaomi.push.ii pushClient;
    public final Context context;

    public PushNotificationJob(com.xiaomi.push.ii message, Context context) {
        this.pushClient = message;
        this.context = context;
    }

    @Override
    public String a_6() {
        return "22";
    }

    @Override
    public void run() {
        // With a null message, run does nothing.
        if (pushClient != null) {
            pushClient.a(com.xiaomi.push.service.ba.a());

            // hand the message over as a notification
            com.xiaomi.mipush.sdk.ao.a(this.context.getApplicationContext()).a(pushClient,
                    com.xiaomi.push.hj.Notification, true, null, true);
        }
    }
}
