/*
 * Wraps a chat message carrying a style-4 card with its parsed Style4Info and type; the summary is
 * the card title, falling back to empty when the info or title is null.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.Style4Info;

public class Style4Message extends Message {

    public final Style4Info style4Info;

    public Style4Message(TIMMessage msg, Style4Info style4Info, int type) {
        this.timMessage = msg;
        this.style4Info = style4Info;
        this.type = type;
    }

    public Style4Info getStyle4Info() {
        return style4Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return style4Info == null || style4Info.getTitle() == null ? "" : style4Info.getTitle();
    }
}
