/*
 * Sets both listeners on the content view. Each listener checks the chat listener when the event
 * fires, so a null listener leaves taps ignored.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.Message;

/**
 * Hands taps and long presses on a message's content to the chat's click listener.
 */
public class MessageContentHelper {

    public static void bind(View content, ChatViewHolder<?> holder, Message message, MessageClickListener listener) {
        content.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick(v, message);
            }
        });
        // Returns false without a listener, so the long press is not consumed.
        content.setOnLongClickListener(v -> listener != null && listener.onMessageLongClick(v, message));
    }
}
