/*
 * Reports platform 3 tokens through two static entry points. A token is first tracked and then
 * saved. An error is tracked with code -1 and the exception's message, or null when the exception
 * is null.
 */
package unnamed;

import android.content.Context;

/**
 * Huawei push (platform 3) hands its token through the message service: it is kept and reported like the other
 * platforms' registration ids.
 */
public class PushTokenReporter {

    public static void reportToken(Context context, String token) {
        PushStatistics.reportRegId(3, token);
        PushRegistrar.getInstance().saveRegId(context, 3, token);
    }

    public static void reportTokenError(Exception e) {
        PushStatistics.reportRegisterFailed(3, -1, e == null ? null : e.getMessage());
    }
}
