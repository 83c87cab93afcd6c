/*
 * Models the response of a conversation search as two lists whose row types share the empty base
 * SearchItem. SearchResultAdapter can therefore put friends and message groups in one list and
 * tell them apart with instanceof. Friend rows lead to a private chat by userId. MessageGroup rows
 * carry what is needed to open the message search of one conversation.
 */
package com.vallenix.android.im.search.common;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.data.message.MessageLocatorExt;

import java.util.List;

/**
 * Result of a conversation search: matching friends and, per conversation, the matching messages.
 */
public class SearchResult extends BaseData {
    public List<Friend> friends;
    public List<MessageGroup> messageGroups;

    public List<Friend> getFriends() {
        return friends;
    }

    public List<MessageGroup> getMessageGroups() {
        return messageGroups;
    }

    /**
     * One row of a search result: a friend or a chat with matching messages.
     */
    public static class SearchItem extends BaseData {
    }

    /**
     * A matching friend. SearchResultAdapter shows itemName as the row title and from as its
     * subtitle.
     */
    public static class Friend extends SearchItem {
        public String userId;
        public String itemName;
        public String avatar;
        public String from;

        public String getUserId() {
            return userId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFrom() {
            return from;
        }
    }

    public static class MessageGroup extends SearchItem {
        public long conversationId;
        public int conversationType;
        public String identify;
        public String itemName;
        public String avatar;
        /**
         * The number of matching messages in the conversation. SearchResultAdapter shows the first
         * entry of messages instead of this count only when count is at most 1 and messages is not
         * empty.
         */
        public int count;
        public List<MessageLocatorExt> messages;

        public long getConversationId() {
            return conversationId;
        }

        public int getConversationType() {
            return conversationType;
        }

        public String getIdentify() {
            return identify;
        }

        public String getItemName() {
            return itemName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public List<MessageLocatorExt> getMessages() {
            return messages;
        }
    }
}
