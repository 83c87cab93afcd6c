package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * A prompt of a one-to-one chat; shown only when the sender side is meant to see it.
 */
public class One2OnePromptInfo extends BaseData {
    public String content;
    public boolean senderNeedDisplay;

    public String getContent() {
        return content;
    }

    public boolean getSenderNeedDisplay() {
        return senderNeedDisplay;
    }
}
