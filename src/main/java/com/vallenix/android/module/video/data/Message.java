/*
 * Chat message record with sender, text, timestamp, message type and an @ mention mode with its
 * target users. Sender accessors fall back to "" or 0 when user is null, and isAtSomebody decides
 * whether a given user id is mentioned.
 */
package com.vallenix.android.module.video.data;

import java.util.List;

import unnamed.ListUtils;

public class Message {
    /**
     * @ 指定用户
     */
    public static final int AT_FEATURE_SOMEBODY = 1;
    /**
     * @ 全体用户
     */
    public static final int AT_FEATURE_ALL = 2;

    /**
     * 普通类型的消息
     */
    public static final int MESSAGE_TYPE_NORMAL = 0;

    /**
     * 置顶消息
     */
    public static final int MESSAGE_TYPE_TOP = 1;

    /**
     * 管理员消息
     */
    public static final int MESSAGE_TYPE_ADMIN = 2;
    public long message_id;
    public long timestamp;
    public UserInfo user;
    public String chat_message;

    public int at_feature;
    public int message_type;
    public List<UserInfo> at_target_users;

    /**
     * Trims surrounding whitespace from chat_message, which must be non-null here.
     */
    public String getContent() {
        return chat_message.trim();
    }

    public long getId() {
        return message_id;
    }

    public int getMessageType() {
        return message_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * A null user yields "" for avatar and name and 0 for id and type in these getters.
     */
    public String getUserAvatar() {
        return user != null ? user.getAvatar() : "";
    }

    public int getUserId() {
        return user != null ? user.getId() : 0;
    }

    public String getUserName() {
        return user != null ? user.getName() : "";
    }

    public int getUserType() {
        return user != null ? user.getType() : 0;
    }

    /**
     * AT_FEATURE_ALL matches every id, and AT_FEATURE_SOMEBODY matches only ids in
     * at_target_users: targets [7, 9] give true for userId 9 and false for userId 3. Any other
     * mode, or an empty list, gives false.
     */
    public boolean isAtSomebody(int userId) {
        if (at_feature == AT_FEATURE_ALL) {
            return true;
        } else if (at_feature == AT_FEATURE_SOMEBODY) {
            if (ListUtils.isEmpty(at_target_users)) {
                return false;
            }
            for (UserInfo userInfo : at_target_users) {
                if (userInfo.getId() == userId) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Decodes the bytes with the platform default charset.
     */
    public void setContent(byte[] value) {
        this.chat_message = new String(value);
    }

    public void setContent(String chat_message) {
        this.chat_message = chat_message;
    }

    public void setMessageType(int messageType) {
        this.message_type = messageType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserInfo user1) {
        this.user = user1;
    }

}
