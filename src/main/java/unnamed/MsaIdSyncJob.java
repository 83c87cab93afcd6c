/*
 * A periodic job, built with a name and an interval, that joins four values read from an id
 * provider for the push service. It compares the joined string with the one returned by the store
 * for the keys "MSAID" and "msaid". Only when the new string is non-empty and different does it
 * hand it back to the store under the same keys. It then builds a client-info-update notification
 * and passes the serialized payload to the service with its package name.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

public class MsaIdSyncJob extends com.xiaomi.push.service.bu.a {
    public final XMPushService service;
    public final com.xiaomi.push.service.r config;

    public MsaIdSyncJob(String name, long interval, XMPushService pushService, com.xiaomi.push.service.r config) {
        super(name, interval);
        this.service = pushService;
        this.config = config;
    }

    @Override
    public void a(com.xiaomi.push.service.bu store) {
        com.xiaomi.push.ba idProvider = com.xiaomi.push.ba.a(this.service);
        String storedMsaId = store.a("MSAID", "msaid");
        String msaId = idProvider.a_5() + idProvider.b() + idProvider.c() + idProvider.d();
        // The inequality check stops an unchanged value from causing a store write and a send on
        // every run.
        if (!TextUtils.isEmpty(msaId) && !TextUtils.equals(storedMsaId, msaId)) {
            store.a("MSAID", "msaid", msaId);
            com.xiaomi.push.ii notification = new com.xiaomi.push.ii();
            notification.b(this.config.d);
            notification.c(com.xiaomi.push.ht.ClientInfoUpdate.a_5);
            notification.a(com.xiaomi.push.service.ba.a());
            notification.a(new HashMap());
            idProvider.a(notification.a_6());
            byte[] payload = com.xiaomi.push.it.a(NotificationPayloadBuilder.build(this.service.getPackageName(), this.config.d, notification, com.xiaomi.push.hj.Notification));
            XMPushService pushService = this.service;
            pushService.a(pushService.getPackageName(), payload, true);
        }
    }
}
