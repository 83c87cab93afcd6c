/*
 * Runnable that holds a context, an app id, a platform id and a token, and passes all four to a
 * single push-library call when it runs.
 */
package unnamed;

import android.content.Context;

public class PushLogTask implements Runnable {
    public PushLogTask(Context context, String appid, int platformId, String token) {
        this.context = context;
        this.appid = appid;
        this.platformId = platformId;
        this.token = token;
    }

    @Override
    public void run() {
        com.xiaomi.push.ea.b(context, appid, platformId, token);
    }

    public final Context context;
    public final String appid;
    public final int platformId;
    public final String token;
}
