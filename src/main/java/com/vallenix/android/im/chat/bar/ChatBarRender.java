package com.vallenix.android.im.chat.bar;

import android.widget.TextView;

/**
 * The chat bar's mute control: its action label and whether the chat is muted (shut up).
 */
public class ChatBarRender {

    public TextView actionText;

    public boolean shutUp;

    public static void setShutUp(ChatBarRender render, boolean shutUp) {
        render.shutUp = shutUp;
    }
}
