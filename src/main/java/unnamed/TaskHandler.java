/*
 * Runs tasks on the given looper. Each message object is cast to ao.b; a what of 0 calls a(), 1
 * calls c(), and other values get only the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {

    public TaskHandler(final com.xiaomi.push.ao owner, Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast happens before the switch, so every message sent to this handler has to carry
        // an ao.b object.
        final com.xiaomi.push.ao.b msgTask = (com.xiaomi.push.ao.b) msg.obj;
        switch (msg.what) {
            case 0:
                msgTask.a();
                break;
            case 1:
                msgTask.c();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
