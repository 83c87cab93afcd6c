// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; nobody is signed in to a kefu server, so sends and session queries fail and nothing arrives.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    public static final int USER_NOT_LOGIN = 201;

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    public interface VisitorWaitListener {
        void waitCount(int num);
    }

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<VisitorWaitListener> waitListeners = new CopyOnWriteArrayList<>();
    private String boundUser;

    /**
     * Conversations live only in this map, are created on first request and are lost with the
     * process, while the real SDK keeps them in its local database.
     */
    public synchronized Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * Listeners added here are kept but never called, since no message, status change or wait
     * count is ever produced.
     */
    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addVisitorWaitListener(VisitorWaitListener listener) {
        waitListeners.add(listener);
    }

    public void removeVisitorWaitListener(VisitorWaitListener listener) {
        waitListeners.remove(listener);
    }

    public void bindChat(String username) {
        boundUser = username;
    }

    public void unbindChat() {
        boundUser = null;
    }

    /** The message is kept in its conversation; delivery fails because nobody is signed in. */
    public void sendMessage(Message message, Callback callback) {
        if (message.to() != null && !message.to().isEmpty()) {
            getConversation(message.to()).append(message);
        }
        callback.onError(USER_NOT_LOGIN, "not signed in to kefu");
    }

    public void getCurrentSessionId(String username, ValueCallBack<String> callback) {
        callback.onError(USER_NOT_LOGIN, "not signed in to kefu");
    }
}
