/*
 * Wraps a chat message carrying a style-2 card with its parsed Style2Info and type; the summary is
 * the card title, falling back to empty when the info or title is null.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.Style2Info;

public class Style2Message extends Message {

    public final Style2Info style2Info;

    public Style2Message(TIMMessage msg, Style2Info style2Info, int type) {
        this.timMessage = msg;
        this.style2Info = style2Info;
        this.type = type;
    }

    public Style2Info getStyle2Info() {
        return style2Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return style2Info == null || style2Info.getTitle() == null ? "" : style2Info.getTitle();
    }
}
