/*
 * Hands a bound service's binder to the ao object given at construction. On connect it passes a
 * Messenger wrapping the binder to ao.a, sends each Message in the list from ao.a_9 through the
 * object from ao.a_6, and then empties that list. On disconnect it passes a null Messenger and
 * false to ao.a.
 */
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
public class PushServiceConnection implements ServiceConnection {
    public final ao pushManager;

    public PushServiceConnection(ao pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onServiceConnected(ComponentName namec, IBinder service) {
        // Every step of the flush holds the monitor of pushManager, so other code that locks that
        // object waits until the list is cleared.
        synchronized (pushManager) {
            ao.a(pushManager, new Messenger(service));
            // The queue is sent and then cleared inside the lock, so no message can be queued
            // mid-flush; a RemoteException drops only that one message.
            ao.a(pushManager, false);
            for (Message msg : (List<Message>) ao.a_9(pushManager)) {
                try {
                    ao.a_6(pushManager).send(msg);
                } catch (RemoteException e) {
                    // A failed send is logged through b.a and the loop continues with the next
                    // message.
                    b.a(e);
                }
            }
            ao.a_9(pushManager).clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After disconnect the messenger is cleared, so later sends can't use a dead binder.
        ao.a(pushManager, (Messenger) null);
        ao.a(pushManager, false);
    }
}
