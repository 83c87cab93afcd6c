package com.vallenix.android.im.search.common;

import com.vallenix.android.common.data.BaseData;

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

    public static class Friend extends BaseData {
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

    public static class MessageGroup extends BaseData {
        public String conversationId;
        public int conversationType;
        public String identify;
        public String itemName;
        public String avatar;
        public int count;
        public List<String> messages;

        public String getConversationId() {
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

        public List<String> getMessages() {
            return messages;
        }
    }
}
