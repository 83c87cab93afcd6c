/*
 * Base for every chat message wrapper: it holds the SDK message, a type code and local display
 * state such as send failure, a revoke flag, read status and the previous message's timestamp.
 * Subclasses set timMessage and type in their constructors and supply getSummary. The helpers here
 * derive sender, group and revoke state from the SDK message. needDisplayTime uses the timestamp
 * set by setLastMessageTimestamp to decide whether a time label is drawn.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.UUID;

import unnamed.StringUtils;
import unnamed.MessageClickListener;

public abstract class Message extends BaseData {
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_SOUND = 3;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_GROUP_TIPS = 6;
    public static final int TYPE_FACE = 7;
    public static final int TYPE_LOCATION = 8;
    public static final int TYPE_GROUPSYSTEM = 9;
    public static final int TYPE_SNSTIPS = 10;
    public static final int TYPE_PROFILETIPS = 11;
    public static final int TYPE_VIDEO = 12;
    public static final int TYPE_INTERVIEW_QA = 17;
    public static final int TYPE_SYSTEM_TIPS = 16;
    public static final int TYPE_ONE2ONE_PROMPT = 18;
    public static final int TYPE_STYLE_1 = 21;
    public static final int TYPE_STYLE_2 = 22;
    public static final int TYPE_STYLE_3 = 23;
    public static final int TYPE_STYLE_4 = 24;
    public static final int TYPE_STYLE_5 = 25;
    /**
     * 通话消息
     */
    public static final int TYPE_CALL_LOG = 26;
    /**
     * 表情消息
     */
    public static final int TYPE_EMOTICON = 27;
    public boolean sendFail = false;//消息发送失败
    /**
     * A fresh random UUID for each wrapper, so two wrappers of the same SDK message get different
     * ids.
     */
    public String id = UUID.randomUUID().toString();
    /**
     * Defaults to false; EmoticonMessage, FileMessage and ImageMessage override isSupportForward
     * to return true instead of reading this field.
     */
    public boolean supportForward = false;
    public TIMMessage timMessage;//消息
    public int type;//消息类型
    public String errorMsg;
    public boolean revoked;
    public long lastMessageTimestamp;
    public ReadStatusRenderUtils.ReadStatus readStatus;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getId() {
        return id;
    }

    public ReadStatusRenderUtils.ReadStatus getReadStatus() {
        return readStatus;
    }

    /**
     * Text shown for this message in lists; it must not be null, and subclasses return empty text
     * when they have nothing to show.
     */
    @NonNull
    public abstract CharSequence getSummary();

    /**
     * 撤回会话展示的文案
     *
     * @return ""或非""
     */
    @NonNull
    public String getRevokeSummary() {
        // In a group the sender's name fills the slot; in a one-to-one chat it is a fixed word for
        // you or for the other side, chosen by isSelf.
        if (hasRevoked())
            return String.format("%s撤回了一条消息", isGroup() ? getSenderName() : isSelf() ? "你" : "对方");
        return "";
    }

    /**
     * By default ignores the listener and returns the plain summary; subclasses may override it to
     * build clickable text.
     */
    @NonNull
    public CharSequence getSummary(MessageClickListener listener) {
        return getSummary();
    }

    public String getSender() {
        return timMessage != null ? timMessage.getSender() : null;
    }

    public String getSenderName() {
        // Uses the sender's nickname when it is not empty, otherwise the sender id; the result is
        // null when no SDK message is held.
        return timMessage == null ? null : !StringUtils.isEmpty(timMessage.getSenderNickname()) ? timMessage.getSenderNickname() : getSender();
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getType() {
        return type;
    }

    public boolean hasDeleted() {
        return timMessage.status() == TIMMessageStatus.HasDeleted;
    }

    public boolean hasRevoked() {
        // True when the SDK marks the message revoked or when setRevoked(true) was called locally,
        // so either source on its own is enough.
        return timMessage.status() == TIMMessageStatus.HasRevoked || revoked;
    }

    public boolean isGroup() {
        return timMessage != null && timMessage.getConversation() != null && timMessage.getConversation().getType() == TIMConversationType.Group;
    }

    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public boolean isSupportForward() {
        return supportForward;
    }

    public boolean needDisplayTime() {
        // Shows the time for the first message (previous timestamp 0) or when the gap exceeds 5 *
        // 60 = 300; for example, 1300 after 1000 gives 300 and no label, while 1301 gives 301 and
        // a label.
        return lastMessageTimestamp == 0 || (timMessage.timestamp() - lastMessageTimestamp > 5 * 60);
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public void setReadStatus(ReadStatusRenderUtils.ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public void setSupportForward(boolean supportForward) {
        this.supportForward = supportForward;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
