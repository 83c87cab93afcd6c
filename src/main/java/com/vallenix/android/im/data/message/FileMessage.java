/*
 * Wraps a file message from the chat SDK, either building a new one from a local path and name or
 * wrapping a received one, and reads name, size and extension back from it. Each getter casts
 * element 0 to a file element, so the wrapped message must carry a file element first.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.logic.IMLogic;
import com.vallenix.android.im.utils.FileUtils;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.StringUtils;

public class FileMessage extends Message {

    /**
     * 构造一个文件消息
     *
     * @param filePath 文件路径
     */
    public FileMessage(String filePath, String fileName, int type) {
        timMessage = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(filePath);
        elem.setFileName(fileName);
        timMessage.addElement(elem);
        this.type = type;
    }

    public FileMessage(TIMMessage msg, int type) {
        timMessage = msg;
        this.type = type;
    }

    public String getFileSize() {
        TIMFileElem elem = (TIMFileElem) timMessage.getElement(0);
        return FileUtils.formatSize(elem.getFileSize());
    }

    /**
     * Returns the text from the last dot on, dot included: "report.tar.gz" gives ".gz", while a
     * name with no dot gives "unknown".
     */
    public String getFileType() {
        String fileType = "unknown";
        TIMFileElem elem = (TIMFileElem) timMessage.getElement(0);
        if (elem.getFileName().contains(".")) {
            fileType = elem.getFileName().substring(elem.getFileName().lastIndexOf("."));
        }
        return fileType;
    }

    public String getFileName() {
        TIMFileElem elem = (TIMFileElem) timMessage.getElement(0);
        return elem.getFileName();
    }

    @NonNull
    @Override
    public String getSummary() {
        // Order matters: no message gives an empty string, a revoked one gives the revoke text,
        // and anything else gives the file summary string from the current activity.
        if (timMessage == null)
            return "";
        String revokeSummary = getRevokeSummary();
        if (!StringUtils.isEmpty(revokeSummary))
            return revokeSummary;

        return IMLogic.getInstance().getCurrentActivity().getString(R.string.summary_file);
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
