package com.vallenix.android.im.chat.utils;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.im.data.message.Message;

/**
 * The read mark under one's own messages in a one-to-one chat.
 */
public class ReadStatusRenderUtils {

    public enum ReadStatus {
        NONE, UNREAD, READ;

        /**
         * Own, sent messages of a one-to-one chat are read when they are not newer than the peer's
         * read time (seconds); every other message has no mark.
         */
        public static ReadStatus of(Message message, boolean groupChat, long readTime) {
            if (groupChat || !message.isSelf() || message.sendFail || message.getTimMessage() == null) {
                return NONE;
            }
            return message.getTimMessage().timestamp() <= readTime ? READ : UNREAD;
        }
    }

    public static void render(View view, ReadStatus status) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        if (status == null || status == ReadStatus.NONE) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(status == ReadStatus.READ ? "已读" : "未读");
    }
}
