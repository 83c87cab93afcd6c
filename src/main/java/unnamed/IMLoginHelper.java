/*
 * Thin wrappers around the Tencent IM SDK manager for logging in and out.
 */
package unnamed;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class IMLoginHelper {

    public static void login(String imId, String imSig, TIMCallBack cb) {
        // If either credential is null, login is skipped and the callback is never invoked.
        if (imId != null && imSig != null) {
            TIMManager.getInstance().login(imId, imSig, cb);
        }
    }

    public static void logout(TIMCallBack cb) {
        TIMManager.getInstance().logout(cb);
    }
}
