/*
 * Static hooks for message-sent, message-received, start and stop events on a MessageListener;
 * every body is empty, so calling any of them has no effect.
 */
package unnamed;

import com.vallenix.android.module.video.data.Message;

public final class MessageCallbackHelper {
    public static void onMessageSent(MessageListener messageListener, Message message) {
    }

    public static void onMessageReceived(MessageListener messageListener, Message message) {
    }

    public static void onStart(MessageListener messageListener) {
    }

    public static void onStop(MessageListener messageListener) {
    }
}
