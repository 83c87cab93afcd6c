/*
 * Data holder for a banner item with a picture, a link and text. Its values are exposed both as
 * public fields and through matching getters and setters, which read and write the same fields
 * with no checks.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * List item placed before the first page of recruitment articles, copied from the page's
 * RecommendBanner.
 */
public class ZhaokaoAddCounselorBanner extends BaseData {

    public String picUrl;
    public String jumpUrl;
    public String content;
    /**
     * Nested integer lists kept as given; the getter and setter pass the same list object through,
     * so a caller's later changes show here.
     */
    public List<List<Integer>> contentHighlights;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<List<Integer>> getContentHighlights() {
        return contentHighlights;
    }

    public void setContentHighlights(List<List<Integer>> contentHighlights) {
        this.contentHighlights = contentHighlights;
    }
}
