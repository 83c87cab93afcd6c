/*
 * Handles messages whose what is 19, each carrying a sync key in obj and a type ordinal in arg1.
 * Under a lock on af.class it checks the key. If the value read for the key is below 10, it
 * repeats the service call for the type that matches arg1 and whose state reads "syncing", then
 * calls b on the key; otherwise it calls c.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.af;
import com.xiaomi.mipush.sdk.ao;
import com.xiaomi.mipush.sdk.au;

public class PushSyncHandler extends Handler {
    public final ao service;

    public PushSyncHandler(ao service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message message) {
        // dispatchMessage is overridden without calling super, so posted callbacks and
        // handleMessage never run. Any other what value is dropped.
        if (message.what == 19) {
            String syncKey = (String) message.obj;
            int type = message.arg1;
            // Locking af.class keeps the check, the repeated call and the follow-up on the key
            // together, with respect to any other block synchronised on that class.
            synchronized (af.class) {
                if (af.a(ao.a(service)).a_6(syncKey)) {
                    if (af.a(ao.a(service)).a(syncKey) < 10) {
                        if (au.DISABLE_PUSH.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.DISABLE_PUSH))) {
                            // The two push toggles pass true and no extra value. The token-upload
                            // types below pass false plus a value fetched for their matching
                            // assemble kind.
                            ao.a(service, syncKey, au.DISABLE_PUSH, true, null);
                        } else if (au.ENABLE_PUSH.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.ENABLE_PUSH))) {
                            ao.a(service, syncKey, au.ENABLE_PUSH, true, null);
                        } else if (au.UPLOAD_HUAWEI_TOKEN.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.UPLOAD_HUAWEI_TOKEN))) {
                            ao.a(service, syncKey, au.UPLOAD_HUAWEI_TOKEN, false, com.xiaomi.mipush.sdk.i.a_5(ao.a(service), com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_HUAWEI));
                        } else if (au.UPLOAD_FCM_TOKEN.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.UPLOAD_FCM_TOKEN))) {
                            ao.a(service, syncKey, au.UPLOAD_FCM_TOKEN, false, com.xiaomi.mipush.sdk.i.a_5(ao.a(service), com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FCM));
                        } else if (au.UPLOAD_COS_TOKEN.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.UPLOAD_COS_TOKEN))) {
                            ao.a(service, syncKey, au.UPLOAD_COS_TOKEN, false, com.xiaomi.mipush.sdk.i.a_5(ao.a(service), com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_COS));
                        } else if (au.UPLOAD_FTOS_TOKEN.ordinal() == type && "syncing".equals(af.a(ao.a(service)).a(au.UPLOAD_FTOS_TOKEN))) {
                            ao.a(service, syncKey, au.UPLOAD_FTOS_TOKEN, false, com.xiaomi.mipush.sdk.i.a_5(ao.a(service), com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FTOS));
                        }
                        af.a(ao.a(service)).b(syncKey);
                    } else {
                        af.a(ao.a(service)).c(syncKey);
                    }
                }
            }
        }
    }
}
