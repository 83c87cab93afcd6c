/*
 * Static no-op versions of listener callbacks, each taking the listener as its first argument.
 * Every method ignores all of its arguments and returns at once, so calling one has no effect even
 * with null arguments.
 */
package unnamed;

import com.hyphenate.EMMessageListener;

import com.vallenix.android.module.video.data.Message;

import java.util.List;

/**
 * The default (empty) bodies of listener methods, for overrides that keep the default behaviour.
 */
public final class MessageListenerDefaults {
    public static void onReadAckForGroupMessageUpdated(EMMessageListener listener) {
    }

    public static void onGroupMessageRead(EMMessageListener listener, List groupMsgAcks) {
    }

    public static void onStart(MessageListener listener) {
    }

    public static void onStop(MessageListener listener) {
    }

    public static void onMessageSent(MessageListener listener, Message message) {
    }

    public static void onMessageReceived(MessageListener listener, Message message) {
    }
}
