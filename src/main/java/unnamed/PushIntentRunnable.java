/*
 * Wraps a context and an intent so that the Xiaomi push SDK's PushMessageHandler.b can be called
 * with them from any Runnable executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public class PushIntentRunnable implements Runnable {
    public final Context context;
    public final Intent intent;

    public PushIntentRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        PushMessageHandler.b(context, intent);
    }
}
