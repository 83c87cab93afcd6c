/*
 * Wraps an image message from the chat SDK, either building one from a local path or wrapping a
 * received one, and gives a summary for the conversation list.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.StringUtils;

public class ImageMessage extends Message {

    /**
     * 构造一个图片消息
     *
     * @param path      图片路径
     * @param bOriginal 是否发送原图
     */
    public ImageMessage(String path, boolean bOriginal, int type) {
        timMessage = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Original images get level 0 and all others level 1.
        elem.setLevel(bOriginal ? 0 : 1);
        timMessage.addElement(elem);
        this.type = type;
    }

    public ImageMessage(TIMMessage msg, int type) {
        timMessage = msg;
        this.type = type;
    }

    @NonNull
    @Override
    public String getSummary() {
        // No message gives empty text, a revoked one gives the revoke text, and otherwise the
        // image summary string from the current activity is used.
        if (timMessage == null)
            return "";

        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary))
            return revokeSummary;
        return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_image);
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
