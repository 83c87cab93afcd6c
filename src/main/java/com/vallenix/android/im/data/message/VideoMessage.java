/*
 * Represents a video message. Its preview is the revoke summary when there is one; otherwise it is
 * a fixed string resource read through the current activity held by IMLogic, which must be
 * non-null when getSummary runs.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMMessage;

import unnamed.StringUtils;

public class VideoMessage extends Message {

    public VideoMessage(TIMMessage tmpMsg, int status) {
        timMessage = tmpMsg;
        type = status;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null) {
            return "";
        }

        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary)) {
            return revokeSummary;
        }

        return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_video);
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
