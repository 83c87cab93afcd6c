/*
 * Thin wrapper that forwards login and logout to the TIMManager singleton; results arrive only
 * through the given TIMCallBack.
 */
package unnamed;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Signs the IM account in and out of the IM SDK.
 */
public class ImAccountHelper {

    public static void login(String identifier, String signature, TIMCallBack callback) {
        TIMManager.getInstance().login(identifier, signature, callback);
    }

    public static void logout(TIMCallBack callback) {
        TIMManager.getInstance().logout(callback);
    }
}
