/*
 * Holds one recommended banner item: picture and jump addresses, display text with nested integer
 * highlight lists, a banner type, and a target type and id. Fields are public and also exposed
 * through getters; setters cover every field except the target pair.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommendBanner extends BaseData {
    /**
     * 题目任务
     */
    public static final int TYPE_QUESTION_TASK = 1;

    /**
     * 问题
     */
    public static final int TYPE_QUESTION_QA = 2;

    public int id;

    public String picUrl;


    public String jumpUrl;

    public String content;

    /**
     * Stored as lists of integer lists; the getter and setter only pass the reference, so callers
     * share the same list instance.
     */
    public List<List<Integer>> contentHighlights;

    public int bannerType;

    /**
     * targetType and targetId have getters but no setters, so they can only be written through
     * these public fields.
     */
    public int targetType;

    public long targetId;


    public int getBannerType() {
        return bannerType;
    }

    public String getContent() {
        return content;
    }

    public List<List<Integer>> getContentHighlights() {
        return contentHighlights;
    }

    public int getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentHighlights(List<List<Integer>> contentHighlights) {
        this.contentHighlights = contentHighlights;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
