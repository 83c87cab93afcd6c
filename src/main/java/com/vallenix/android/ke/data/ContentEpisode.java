/*
 * Holds one content entry that wraps an episode together with its content type, title and id,
 * course id, biz id and type, jump URL and prefix. The fields are public and exposed only through
 * getters; there are no setters and no checks, and bizId is a long here while bizType is an int.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;

public class ContentEpisode extends BaseData {
    public Episode episode;
    public int contentType;
    public String contentTitle;
    public int contentId;
    public int courseId;
    public long bizId;
    public int bizType;
    public String jumpUrl;
    public String kePrefix;

    public long getBizId() {
        return this.bizId;
    }

    public int getBizType() {
        return this.bizType;
    }

    public int getContentId() {
        return this.contentId;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }

    public int getContentType() {
        return this.contentType;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public Episode getEpisode() {
        return this.episode;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getKePrefix() {
        return this.kePrefix;
    }
}
