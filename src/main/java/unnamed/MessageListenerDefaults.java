package unnamed;

import com.hyphenate.EMMessageListener;

import java.util.List;

/**
 * Both methods ignore their arguments and do nothing.
 */
public final class MessageListenerDefaults {
    public static void onReadAckForGroupMessageUpdated(EMMessageListener listener) {
    }

    public static void onGroupMessageRead(EMMessageListener listener, List groupMsgAcks) {
    }
}
