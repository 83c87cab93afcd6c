/*
 * Reading progress for a set of keypoints: a count read, a total, a percentage, and a status that
 * takes one of the three constants below.
 */
package com.vallenix.android.module.yiliao.keypoint.common;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class ReadProcess extends BaseData implements Serializable {
    public static final int STATUS_UNREAD = 0; // 从未看过
    public static final int STATUS_READING = 1; // 看了但未看完
    public static final int STATUS_DONE = 2; // 已看完

    public int readCount; // 看过的考点
    public int totalCount; // 总的考点
    public float percentage; // 阅读的百分比
    public int status; // 阅读状态: 未看，看到一半，看完

    public float getPercentage() {
        return percentage;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Read count, percentage and status can be changed locally, but totalCount has no setter; the
     * percentage is stored as given and is not derived from the counts here.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
