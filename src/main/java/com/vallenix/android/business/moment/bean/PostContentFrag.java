/*
 * Holds one fragment of a post's content: a type code, display text, linked user, post and topic
 * ids, a url and picture urls. copy() produces a new fragment with the same values.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class PostContentFrag  extends BaseData implements Serializable {
    public int type;
    public String display;
    public long userId;
    public long postId;
    public String url;
    public long topicId;

    /**
     * Each field is copied by value, except picUrls: the copy shares the same List instance, so
     * adding or removing urls through one fragment is visible through the other.
     */
    public PostContentFrag copy() {
        PostContentFrag postContentFrag = new PostContentFrag();
        postContentFrag.type = type;
        postContentFrag.display = display;
        postContentFrag.userId = userId;
        postContentFrag.postId = postId;
        postContentFrag.url = url;
        postContentFrag.topicId = topicId;
        postContentFrag.picUrls = picUrls;
        return postContentFrag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getType() {
        return type;
    }

    public String getDisplay() {
        return display;
    }

    public long getUserId() {
        return userId;
    }

    public long getPostId() {
        return postId;
    }

    public String getUrl() {
        return url;
    }

    public long getTopicId() {
        return topicId;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * The field is declared after the methods but works like the others; it is null until it is
     * set or parsed.
     */
    public List<String> picUrls;
}
