/*
 * A Runnable that starts the stored Intent as a service when it runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ServiceStarter implements Runnable {
    public final Context context;
    public final Intent intent;

    public ServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A failed start is not rethrown; only the exception message is passed to b.a.
        try {
            context.startService(intent);
        } catch (Exception e) {
            com.xiaomi.channel.commonutils.logger.b.a(e.getMessage());
        }
    }
}
