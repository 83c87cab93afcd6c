/*
 * Every method except getView has a default, and several defaults only forward to another hook.
 * setMessages goes to onMessagesUpdated, notifyMessagesChanged goes through onMessagesChanged to
 * refreshMessages, and showMessage goes to onMessageSent. The @ calls go to setAtMeMessage and
 * clearAtMeMessage. Overriding the outer method of such a chain skips the inner hook.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.video.data.Message;

import java.util.List;

/**
 * A view showing a room's chat: the message presenter pushes the message list, the top and @
 * messages and the ban state to it. Views override the callbacks they show.
 */
public interface MessageListener {

    View getView();

    default void onStart() {
    }

    default void onStop() {
    }

    default void setMessages(List<Message> messages) {
        onMessagesUpdated(messages);
    }

    default void onMessagesUpdated(List<Message> messages) {
    }

    default void notifyMessagesChanged() {
        onMessagesChanged();
    }

    default void onMessagesChanged() {
        refreshMessages();
    }

    default void refreshMessages() {
    }

    default void scrollToBottom() {
    }

    default void onMessageReceived(Message message) {
    }

    default void onMessageSent(Message message) {
    }

    default void showMessage(Message message) {
        onMessageSent(message);
    }

    default void showTopMessage(Message message) {
    }

    default void hideTopMessage() {
    }

    default void showAtMessage(Message message) {
        setAtMeMessage(message);
    }

    default void setAtMeMessage(Message message) {
    }

    default void hideAtMessage() {
        clearAtMeMessage();
    }

    default void clearAtMeMessage() {
    }

    /**
     * A banned user cannot type; true blocks the input.
     */
    default void setChatBanned(boolean banned) {
        // The flag goes unchanged into a parameter named inputDisabled, so true both disables
        // input and reports the user as muted.
        setInputEnabled(banned);
        onMutedChanged(banned);
    }

    default void setInputEnabled(boolean inputDisabled) {
    }

    default void onMutedChanged(boolean muted) {
    }
}
