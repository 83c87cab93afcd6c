package com.vallenix.android.im.data.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.vallenix.android.im.data.message.Message;

import java.io.Serializable;

/**
 * One chat of the user (with a person or a group) as the chat lists show it: who it is with, its
 * last message and its unread state.
 */
public class Conversation implements Serializable {
    public final transient TIMConversation timConversation;
    public final String peer;
    public final TIMConversationType type;
    public String name;
    public String avatarUrl;
    public String nickColor;
    public int teacherType;
    public transient Message lastMessage;
    public long lastMessageTime;
    public boolean hasUnreadAtMe;
    public boolean show = true;

    public Conversation(TIMConversation timConversation) {
        this.timConversation = timConversation;
        this.peer = timConversation.getPeer();
        this.type = timConversation.getType();
        this.name = peer;
    }

    public TIMConversation getTimConversation() {
        return timConversation;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public boolean isC2C() {
        return type == TIMConversationType.C2C;
    }

    public boolean isGroup() {
        return type == TIMConversationType.Group;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickColor() {
        return nickColor;
    }

    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnreadCount() {
        return timConversation == null ? 0 : (int) timConversation.getUnreadMessageNum();
    }

    public boolean hasUnreadAtMe() {
        return hasUnreadAtMe;
    }

    public void setHasUnreadAtMe(boolean hasUnreadAtMe) {
        this.hasUnreadAtMe = hasUnreadAtMe;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Conversation && type == ((Conversation) obj).type && peer != null && peer.equals(((Conversation) obj).peer);
    }

    @Override
    public int hashCode() {
        return peer == null ? 0 : peer.hashCode();
    }
}
