// Stand-in for the Easemob kefu/helpdesk SDK (com.hyphenate, kefu-sdk-android), not served here; the local message store of one chat.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Conversation {
    private final String id;
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    public Conversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    void append(Message message) {
        messages.add(message);
    }

    /** Up to num messages older than startMsgId (all when null), newest first. */
    public List<Message> loadMessages(String startMsgId, int num) {
        int end = messages.size();
        if (startMsgId != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (startMsgId.equals(messages.get(i).messageId())) {
                    end = i;
                    break;
                }
            }
        }
        List<Message> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < num; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    public void removeMessage(String msgId, boolean fromServer) {
        for (Message message : messages) {
            if (message.messageId().equals(msgId)) {
                messages.remove(message);
            }
        }
    }
}
