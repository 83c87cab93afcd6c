/*
 * Represents a voice message. It either wraps an existing SDK message or builds a new one from a
 * local audio path and duration. Its summary puts a revoke summary first and otherwise uses a
 * fixed string resource read through IMLogic's current activity, which must then be non-null.
 * convertedResult carries text supplied by callers.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import unnamed.StringUtils;

public class VoiceMessage extends Message {
    /**
     * Only set through setConvertedResult; nothing in this class fills it.
     */
    public String convertedResult;

    public VoiceMessage(TIMMessage tmpMsg, int status) {
        timMessage = tmpMsg;
        type = status;
    }

    public String getConvertedResult() {
        return convertedResult;
    }

    public void setConvertedResult(String convertedResult) {
        this.convertedResult = convertedResult;
    }

    @NonNull
    @Override
    public String getSummary() {
        if (timMessage == null) {
            return "";
        }

        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary)) {
            return revokeSummary;
        }

        return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_voice);
    }

    /**
     * Builds a new SDK message holding a single sound element for the file at path with the given
     * duration, and stores status as the type.
     */
    public VoiceMessage(long duration, final String path, int status) {
        final TIMMessage msg = new TIMMessage();
        TIMSoundElem timSoundElem = new TIMSoundElem();
        timSoundElem.setPath(path);
        timSoundElem.setDuration(duration);

        msg.addElement(timSoundElem);
        this.timMessage = msg;
        type = status;
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
