/*
 * Carries a numeric id and a string resourceId together with the file length, page count, total
 * image bytes and a creation time, as a BaseData subclass with plain getters and setters.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 讲义元数据
 */
public class KeynoteMeta extends BaseData {
    public int id;
    /**
     * String identifier kept apart from the numeric id.
     */
    public String resourceId;

    /**
     * 讲义文件比特长度
     */
    public long length;
    /**
     * 总共页数
     */
    public int pageCount;
    /**
     * 压缩包内图片总的比特数大小
     */
    public long imageSize;
    public long createdTime;

    /**
     * Leaves every field at 0 or null, to be filled by setters or direct assignment.
     */
    public KeynoteMeta() {
    }

    /**
     * Sets all six fields at once, in the order id, resourceId, length, pageCount, imageSize,
     * createdTime.
     */
    public KeynoteMeta(int id, String resourceId, long length, int pageCount, long imageSize, long createdTime) {
        this.id = id;
        this.resourceId = resourceId;
        this.length = length;
        this.pageCount = pageCount;
        this.imageSize = imageSize;
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public long getImageSize() {
        return imageSize;
    }

    public long getLength() {
        return length;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
