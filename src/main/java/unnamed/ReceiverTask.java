/*
 * Runnable that keeps a NetworkStatusReceiver and a Context and, each time it runs, passes both to
 * the receiver class's static method a.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

public class ReceiverTask implements Runnable {
    public final NetworkStatusReceiver receiver;
    public final Context context;

    public ReceiverTask(NetworkStatusReceiver networkStatusReceiver, Context context) {
        this.receiver = networkStatusReceiver;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        NetworkStatusReceiver.a(this.receiver, this.context);
    }
}
