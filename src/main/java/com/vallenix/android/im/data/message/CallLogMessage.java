/*
 * Wraps a chat message whose payload is a call record, keeping the message, its parsed CallLogInfo
 * and the message type, and builds the list summary from the reader's side.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMMessage;
import com.vallenix.android.im.data.custom.CallLogInfo;

public class CallLogMessage extends Message {

    public final CallLogInfo callLogInfo;

    public CallLogMessage(TIMMessage msg, CallLogInfo callLogInfo, int type) {
        this.timMessage = msg;
        this.callLogInfo = callLogInfo;
        this.type = type;
    }

    public CallLogInfo getCallLogInfo() {
        return callLogInfo;
    }

    /**
     * The record as the side reading it sees it.
     */
    @NonNull
    @Override
    public CharSequence getSummary() {
        if (callLogInfo == null) {
            return "";
        }
        // Own messages use the sender's text and others the receiver's, so one record reads
        // differently on each side; a null text becomes empty to honour the non-null contract.
        String text = isSelf() ? callLogInfo.getSenderText() : callLogInfo.getReceiverText();
        return text == null ? "" : text;
    }
}
