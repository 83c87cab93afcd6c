/*
 * Holds one key-point item parsed from JSON: HTML content, a cover image URL and optional video
 * metadata. JiakaoKeyPointDetailActivity calls isHasVideo to decide whether to show the player,
 * then reads the video URL, size and cover from here.
 */
package com.vallenix.android.jiakao.keypointdetail;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class ItemDetail extends BaseData {
    public int id;
    public String content;
    @SerializedName("thumbMediaUrl")
    public String cover;
    @SerializedName("mediaMetaVO")
    public MediaMeta mediaMeta;
    public boolean hasVideo;

    public int getId() {
        return this.id;
    }

    public String getContent() {
        return this.content;
    }

    public String getCover() {
        return this.cover;
    }

    public MediaMeta getMediaMeta() {
        return this.mediaMeta;
    }

    /**
     * Returns null when the response had no mediaMetaVO, so callers never dereference an absent
     * MediaMeta.
     */
    public String getMediaUrl() {
        return this.mediaMeta == null ? null : this.mediaMeta.getUrl();
    }

    /**
     * Needs both the flag and a non-empty URL, so a true flag with no mediaMetaVO still gives
     * false.
     */
    public boolean isHasVideo() {
        return this.hasVideo && !TextUtils.isEmpty(getMediaUrl());
    }

    public static class MediaMeta extends BaseData {
        public String url;
        public int width;
        public int height;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

    }

}
