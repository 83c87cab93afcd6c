/*
 * Narrows ChatPanel to two screen callbacks. Closing is forwarded as onChatDismissed, each
 * received message is forwarded as is, and user taps are dropped.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;

/** The chat panel for the playback room, whose screen hears of new messages and of the panel closing. */
public class ChatPresenter extends ChatPanel {

    public interface Callback {
        void onMessageReceived(Message message);

        void onChatDismissed();
    }

    public final Callback callback;

    public ChatPresenter(MessagePresenter presenter, ViewGroup container, Callback callback) {
        // The anonymous Listener captures the constructor argument, because the callback field
        // cannot be read before super returns.
        super(presenter, container, new Listener() {
            @Override
            public void onChatClosed() {
                callback.onChatDismissed();
            }

            @Override
            public void onUserClick(Message message) {
            }
        });
        this.callback = callback;
    }

    @Override
    public void onMessageReceived(Message message) {
        // Overrides ChatPanel's empty hook, so every message received while the panel is open
        // reaches the screen.
        callback.onMessageReceived(message);
    }
}
