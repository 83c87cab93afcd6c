/*
 * Stands for a message that cannot be shown normally, carrying an optional tip text for its
 * summary.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMMessage;

import unnamed.StringUtils;

public class InvalidMessage extends Message {

    public String invalidTips;

    public InvalidMessage(TIMMessage msg, String invalidTips, int type) {
        timMessage = msg;
        this.invalidTips = invalidTips;
        this.type = type;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // Prefers the revoke text, then the supplied tip, then a generic invalid-message string
        // from the current activity, so a revoked message shows the revoke text even when a tip is
        // set.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary))
            return revokeSummary;
        if (!StringUtils.isEmpty(invalidTips))
            return invalidTips;
        return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_invalid);
    }
}
