/*
 * Static no-op handlers for message revokes and read receipts, each taking the listener as its
 * first argument. The default-prefixed methods forward to the plain ones, so every path ends in an
 * empty body.
 */
package unnamed;

import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

/**
 * What a GroupTipsListener does with revokes and read receipts it does not handle itself: nothing.
 */
public final class ImMessageDefaults {

    private ImMessageDefaults() {
    }

    public static void onMessageRevoked(GroupTipsListener listener, TIMMessageLocator locator) {
    }

    public static void onRecvReceipt(GroupTipsListener listener, List<TIMMessageReceipt> list) {
    }

    /**
     * Both names reach the same no-op, so either one can serve as the delegation target.
     */
    public static void defaultMessageRevoked(GroupTipsListener listener, TIMMessageLocator locator) {
        onMessageRevoked(listener, locator);
    }

    public static void defaultRecvReceipt(GroupTipsListener listener, List<TIMMessageReceipt> list) {
        onRecvReceipt(listener, list);
    }
}
