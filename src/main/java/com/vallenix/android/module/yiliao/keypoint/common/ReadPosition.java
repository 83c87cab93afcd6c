/*
 * Records where the reader last stopped in a book, down to chapter and section ids, with three
 * timestamps kept as plain longs. It implements Serializable, so it can be written with Java
 * serialization, for instance into a Bundle.
 */
package com.vallenix.android.module.yiliao.keypoint.common;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

// 阅读进度
public class ReadPosition extends BaseData implements Serializable {
    public long createdTime;
    public long keypointBookId;
    public long keypointChapterId;
    public long keypointSectionId;
    public long lastestReadTime;
    public long updatedTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public long getKeypointBookId() {
        return keypointBookId;
    }

    public long getKeypointChapterId() {
        return keypointChapterId;
    }

    public long getKeypointSectionId() {
        return keypointSectionId;
    }

    public long getLastestReadTime() {
        return lastestReadTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
