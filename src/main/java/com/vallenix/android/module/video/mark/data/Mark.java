/*
 * Holds one mark placed on an episode's video timeline: its type, its point in time, an optional
 * page number and a remark, plus the ids of the episode and business item it belongs to. All
 * fields are exposed through plain getters and setters.
 */
package com.vallenix.android.module.video.mark.data;

import com.vallenix.android.common.data.BaseData;

public class Mark extends BaseData {
    /**
     * Values stored in markType, one for each code listed in that field's comment.
     */
    public static final int TYPE_KEY = 1;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_CUSTOM = 3;

    /**
     * Zero until MarkViewModel sets it from the id the server returns on add; delete and update
     * find marks by this value.
     */
    public long id;
    public long episodeId;
    public long bizId;
    public int bizType;
    public String mark; // 备注
    public int markType; // 重点:1 疑问:2, 自定义:3
    public int pageNum;
    /**
     * Compared against a playback position in canAddMarkAt and used as the sort key for the mark
     * list.
     */
    public long relativeTime; // 视频时间

    public long getBizId() {
        return bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public long getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public int getMarkType() {
        return markType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public long getRelativeTime() {
        return relativeTime;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setRelativeTime(long relativeTime) {
        this.relativeTime = relativeTime;
    }
}
