package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.xiaomi.channel.commonutils.logger.b;
import com.xiaomi.mipush.sdk.ao;

import java.util.List;

/**
 * Flushes queued messages once the service binds, all under the lock on the manager.
 */
public class yva implements ServiceConnection {
    public final ao a;

    public yva(ao pushManager) {
        this.a = pushManager;
    }

    @Override
    public void onServiceConnected(ComponentName namec, IBinder service) {
        synchronized (a) {
            ao.a(a, new Messenger(service));
            // The queue is sent and then cleared inside the lock, so no message can be queued
            // mid-flush; a RemoteException drops only that one message.
            ao.a(a, false);
            for (Message msg : (List<Message>) ao.a_9(a)) {
                try {
                    ao.a_6(a).send(msg);
                } catch (RemoteException e) {
                    b.a(e);
                }
            }
            ao.a_9(a).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After disconnect the messenger is cleared, so later sends can't use a dead binder.
        ao.a(a, (Messenger) null);
        ao.a(a, false);
    }
}
