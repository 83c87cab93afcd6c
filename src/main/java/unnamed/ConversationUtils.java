/*
 * Helpers that turn IM conversation state into list-row text and connect app types to the Tencent
 * IM SDK. buildSummary is the main entry point: a saved draft takes priority over the last
 * message, and the draft is rendered through getDraftText. Otherwise the last message may get an
 * at-me marker and a sender name, with isSenderNameShown deciding the name. setDraftFromEditable
 * writes the same draft that getDraftText later reads back. typeToInt and intToType map
 * conversation kinds to the ints 2, 1 and 3 and back, and getTIMConversation uses intToType to
 * fetch a conversation from the SDK manager.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.TextMessage;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationUtils {

    /**
     * Gives a coarse age label for a millisecond timestamp. Under a minute gives the fixed label,
     * and under an hour gives whole minutes by integer division, so 150000 ms ago gives 2. After
     * that, today's times show HH:mm and older ones show MM-dd with no year.
     */
    public static String formatRelativeTime(long time) {
        // A timestamp in the future makes this negative, so it falls into the first branch.
        long duration = System.currentTimeMillis() - time;
        if (duration < DateUtils.MINUTE_IN_MILLIS) {
            // 1分钟以内
            return "刚刚";
        } else if (duration < DateUtils.HOUR_IN_MILLIS) {
            // 1小时以内
            return duration / DateUtils.MINUTE_IN_MILLIS + "分钟前";
        }
        boolean isToday = DateUtils.isToday(time);
        SimpleDateFormat sdf;
        if (isToday) {
            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        }
        return sdf.format(new Date(time));
    }

    public static CharSequence buildSummary(Conversation conversation) {
        if (conversation == null) {
            return "";
        }
        // SpanUtils styles the segment appended just before each setter, so each
        // setForegroundColor call colors only the marker before it, not the spaces or content that
        // follow.
        SpanUtils builder = new SpanUtils();
        if (conversation.getTimConversation() != null
                && conversation.getTimConversation().hasDraft()) {
            // The draft is checked first, so a conversation with a draft never shows its last
            // message here.
            TextMessage content =
                    TextMessage.buildFromCharSequence(getDraftText(conversation.getTimConversation()));
            // 1、添加草稿占位符
            builder.append("[草稿]");
            builder.setForegroundColor(0xffff4000);
            builder.append("  ");
            // 2、添加草稿内容
            builder.append(content.getSummary());
        } else if (conversation.getLastMessage() != null) {
            // @我 标识
            if (conversation.isGroup() && conversation.hasUnreadAtMe()) {
                builder.append("[有人@我]");
                builder.setForegroundColor(0xffff4757);
                builder.append("  ");
            }

            // 1、Sender
            Message lastIMMessage = conversation.getLastMessage();
            // Reached only once getLastMessage is known to be non-null, which isSenderNameShown
            // depends on.
            if (isSenderNameShown(conversation)) {
                builder.append(lastIMMessage.getSenderName());
                builder.append("：");
            }
            // 2、Content
            builder.append(lastIMMessage.getSummary());
        }

        // Returns empty styled text when there is neither a draft nor a last message.
        return builder.create();
    }

    /**
     * Returns false for one-to-one chats and revoked messages, and otherwise true only for the
     * listed message type codes. A group conversation must have a non-null last message, because
     * it is dereferenced without a check.
     */
    public static boolean isSenderNameShown(Conversation conversation) {
        // 单聊不显示名字
        if (!conversation.isGroup()) {
            return false;
        }
        // 已撤回的消息不显示名字
        if (conversation.getLastMessage().hasRevoked()) {
            return false;
        }
        // 群消息只针对部分消息类型显示名字
        int type = conversation.getLastMessage().getType();
        return type == 1
                || type == 7
                || type == 2
                || type == 3
                || type == 12
                || type == 5;
    }

    /**
     * Returns an empty string when there is no conversation, no draft, or a draft with no
     * elements; otherwise MessageSpanUtils converts the draft elements to styled text.
     */
    public static CharSequence getDraftText(TIMConversation timConversation) {
        if (timConversation != null
                && timConversation.getDraft() != null
                && !CollectionUtils.isEmpty(
                timConversation.getDraft().getElems())) {
            return MessageSpanUtils.toSpannableOptions(timConversation.getDraft().getElems(), false,
                            true, 1.3f);
        }
        return "";
    }

    /**
     * An unknown type int becomes TIMConversationType.Invalid before the lookup.
     */
    public static TIMConversation getTIMConversation(int type, String identifier) {
        TIMConversationType timConversationType = intToType(type);
        return TIMManager.getInstance().getConversation(timConversationType,
                identifier);
    }

    /**
     * Inverse of intToType for C2C, Group and System. Any other kind, including Invalid, gives -1,
     * which intToType turns back into Invalid.
     */
    public static int typeToInt(TIMConversationType timConversationType) {
        int type;
        switch (timConversationType) {
            case C2C:
                type = 2;
                break;
            case Group:
                type = 1;
                break;
            case System:
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    public static TIMConversationType intToType(int type) {
        TIMConversationType timConversationType;
        switch (type) {
            case 2:
                timConversationType = TIMConversationType.C2C;
                break;
            case 1:
                timConversationType = TIMConversationType.Group;
                break;
            case 3:
                timConversationType = TIMConversationType.System;
                break;
            default:
                timConversationType = TIMConversationType.Invalid;
                break;
        }
        return timConversationType;
    }

    /*
	 * 保存草稿
	 */
    public static void setDraftFromEditable(TIMConversation imConversation, Editable text) {
        // A null conversation is ignored without any effect.
        if (imConversation == null) {
            return;
        }

        // Null or empty text clears the stored draft instead of saving an empty one.
        if (TextUtils.isEmpty(text)) {
            imConversation.setDraft(null);
        } else {
            TIMMessageDraft draft = new TIMMessageDraft();
            // Elements are added to the draft in the order toTimElems returns them.
            List<TIMElem> timElemList = MessageSpanUtils.toTimElems(text);
            for (TIMElem timElem : timElemList) {
                draft.addElem(timElem);
            }
            imConversation.setDraft(draft);
        }
    }
}
