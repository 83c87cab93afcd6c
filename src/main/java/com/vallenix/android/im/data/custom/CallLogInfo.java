package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * A phone call record between the two sides of a chat, worded for the caller and for the callee.
 */
public class CallLogInfo extends BaseData {
    public String senderText;
    public String receiverText;

    public String getSenderText() {
        return senderText;
    }

    public String getReceiverText() {
        return receiverText;
    }
}
