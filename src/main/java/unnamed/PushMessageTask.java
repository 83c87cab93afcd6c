package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MessageHandleService;

/**
 * Runnable that passes its stored context to MessageHandleService.a on whichever thread runs it.
 */
public class PushMessageTask implements Runnable {
    public final Context context;

    public PushMessageTask(Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        MessageHandleService.a(context);
    }
}
