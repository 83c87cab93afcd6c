/*
 * Wraps a chat message carrying a style-3 card with its parsed Style3Info and type; the summary is
 * the card title, falling back to empty when the info or title is null.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.Style3Info;

public class Style3Message extends Message {

    public final Style3Info style3Info;

    public Style3Message(TIMMessage msg, Style3Info style3Info, int type) {
        this.timMessage = msg;
        this.style3Info = style3Info;
        this.type = type;
    }

    public Style3Info getStyle3Info() {
        return style3Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return style3Info == null || style3Info.getTitle() == null ? "" : style3Info.getTitle();
    }
}
