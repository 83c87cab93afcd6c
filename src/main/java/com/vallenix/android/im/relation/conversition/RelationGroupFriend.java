/*
 * Holds one friend of a relation group as public fields with getters. Only the conversation can be
 * set after construction, so a caller attaches it once the matching chat has been found.
 */
package com.vallenix.android.im.relation.conversition;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.data.conversation.Conversation;

/**
 * A friend in one of the user's relation groups, with the IM conversation once it is looked up.
 */
public class RelationGroupFriend extends BaseData {
    public String userId;
    public String nickName;
    public String remark;
    public String avatarUrl;
    /**
     * Marked transient, so serialization that honours the keyword leaves it out. It changes only
     * through setConversation.
     */
    public transient Conversation conversation;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }
}
