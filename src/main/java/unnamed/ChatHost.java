/*
 * Contract between the chat screen and its sub-views. It adds voice recording and emoticon
 * callbacks, exposes the conversation's identity so the parts can address messages, and takes back
 * send, insert and message-list events. The parts therefore act through this interface rather than
 * touching the activity directly.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.message.Message;

import java.util.List;

/**
 * The chat screen as its parts (message list, input, more panel) see it: whom the chat is with and
 * the actions they hand back to it.
 */
public interface ChatHost extends VoiceRecordHost, EmoticonListener {
    FbActivity getActivity();

    /**
     * 1 for a group chat, 2 for a private chat (as in the chat route's "type").
     */
    int getConversationType();

    int getChatType();

    String getPeerId();

    /**
     * The group of a group chat; null in a private chat.
     */
    String getGroupId();

    /**
     * Text is taken as a CharSequence, so emoticon spans from the input can be handed over as they
     * are.
     */
    void sendText(CharSequence text);

    void sendImages(List<String> paths, boolean original);

    void sendFiles(List<String> paths);

    void insertPhrase(String phrase);

    void openPhone();

    void handleRecalledMessage(Message message);

    void onMessageListTouched();

    void onMessageShown(Message message);

    void onOtherConversationMessages(int count);
}
