/*
 * Holds the title and cloud file id of a video to register; both are plain fields with getters and
 * setters and no checks.
 */
package com.vallenix.android.module.zixi.playback.hera;

import com.vallenix.android.common.data.BaseData;

/**
 * A cloud video file to be registered with the hera service; the answer is the vod id the share
 * carries.
 */
public class VodArg extends BaseData {
    public String title;
    public String fileId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
