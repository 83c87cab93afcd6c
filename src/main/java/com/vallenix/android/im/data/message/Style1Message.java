/*
 * Wraps a chat message carrying a style-1 card with its parsed Style1Info and type; the summary is
 * the card title, falling back to empty when the info or title is null.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.Style1Info;

public class Style1Message extends Message {

    public final Style1Info style1Info;

    public Style1Message(TIMMessage msg, Style1Info style1Info, int type) {
        this.timMessage = msg;
        this.style1Info = style1Info;
        this.type = type;
    }

    public Style1Info getStyle1Info() {
        return style1Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return style1Info == null || style1Info.getTitle() == null ? "" : style1Info.getTitle();
    }
}
