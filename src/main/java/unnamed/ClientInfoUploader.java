/*
 * Runnable that, unless its opening check fails, builds a client-info message from values held by
 * several SDK helpers, adds an "imei_md5" entry and an optional "space_id" entry to its map, and
 * passes it to ao with hj.Notification. All lookups use MiPushClient.sContext, which must be set
 * before run.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.ao;
import com.xiaomi.mipush.sdk.b;
import com.xiaomi.push.ba;
import com.xiaomi.push.bp;
import com.xiaomi.push.hj;
import com.xiaomi.push.ht;
import com.xiaomi.push.i;
import com.xiaomi.push.ii;
import com.xiaomi.push.l;

import java.util.HashMap;

public class ClientInfoUploader implements Runnable {
    @Override
    public void run() {
        // All work is skipped when l.d_4() is true, or when i.f gives null and ba's a() is false.
        if (!(l.d_4() || (i.f(MiPushClient.sContext) == null && !ba.a(MiPushClient.sContext).a()))) {
            ii clientInfo = new ii();
            clientInfo.b(b.a_5(MiPushClient.sContext).a_6());
            clientInfo.c(ht.ClientInfoUpdate.a_5);
            clientInfo.a(com.xiaomi.push.service.ba.a());
            clientInfo.a(new HashMap());
            String imeiMd5 = "";
            String imei = i.f(MiPushClient.sContext);
            if (!TextUtils.isEmpty(imei)) {
                imeiMd5 = "" + bp.a(imei);
            }
            String secondaryId = i.h(MiPushClient.sContext);
            // The secondary id is appended after a comma only when both parts are non-empty, e.g.
            // "x" and "y" give "x,y"; without the first part no entry is written.
            if (!(TextUtils.isEmpty(imeiMd5) || TextUtils.isEmpty(secondaryId))) {
                imeiMd5 = imeiMd5 + "," + secondaryId;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                clientInfo.a_6().put("imei_md5", imeiMd5);
            }
            ba.a(MiPushClient.sContext).a(clientInfo.a_6());
            i.a(MiPushClient.sContext, clientInfo.a_10);
            int spaceId = i.a();
            // A negative value from i.a() leaves "space_id" out.
            if (spaceId >= 0) {
                clientInfo.a_6().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(clientInfo, hj.Notification, false, null);
        }
    }
}
