/*
 * Runnable that builds a request from the notification's c() and b() values and hj.Notification,
 * then turns it into bytes with it.a. It passes those bytes and c() to the XMPushService when
 * cd.a_5() returns one; otherwise it only logs a message.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.push.hj;
import com.xiaomi.push.ii;
import com.xiaomi.push.it;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.cd;

public class NotificationUploadTask implements Runnable {
    public final ii notification;

    public NotificationUploadTask(ii notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        byte[] data = it.a(NotificationPayloadBuilder.buildRequest(notification.c(), notification.b(), notification, hj.Notification));
        if (cd.a_5() instanceof XMPushService) {
            ((XMPushService) cd.a_5()).a(notification.c(), data, true);
        } else {
            b.a_7("UNDatas UploadNotificationDatas failed because not xmsf");
        }
    }
}
