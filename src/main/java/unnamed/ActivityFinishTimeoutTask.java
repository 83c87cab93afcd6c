/*
 * Runnable that finishes the held NotificationClickedActivity each time it runs, after first
 * passing a fixed timeout message to the logger class; scheduling it is up to the caller.
 */
package unnamed;

import com.xiaomi.mipush.sdk.NotificationClickedActivity;

public class ActivityFinishTimeoutTask implements Runnable {
    public final NotificationClickedActivity activity;

    public ActivityFinishTimeoutTask(NotificationClickedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.xiaomi.channel.commonutils.logger.b.a_7("clicked activity finish by timeout.");
        activity.finish();
    }
}
