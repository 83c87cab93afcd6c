/*
 * Wraps a one-to-one prompt message with its parsed info and type; the summary is the prompt's
 * content, or empty when the info or its content is null, so it never returns null.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.One2OnePromptInfo;

public class One2OnePromptMessage extends Message {

    public final One2OnePromptInfo promptInfo;

    public One2OnePromptMessage(TIMMessage msg, One2OnePromptInfo promptInfo, int type) {
        this.timMessage = msg;
        this.promptInfo = promptInfo;
        this.type = type;
    }

    public One2OnePromptInfo getPromptInfo() {
        return promptInfo;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        return promptInfo == null || promptInfo.getContent() == null ? "" : promptInfo.getContent();
    }
}
