/*
 * Request body for creating a post, filled through setters and sent by CreatePostActivity.send.
 * Fields that are not set keep their defaults: 0 for the numbers and null for the fragments and
 * extra info.
 */
package com.vallenix.android.moment.post.create;

import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A new post in a community; questionId is set when the post shares a question, inputChannel
 * tells where it was written.
 */
public class PostRequest extends BaseData {
    public int communityId;
    public List<PostContentFrag> contentFrags;
    public int inputChannel;
    /**
     * Neither shown creation page sets it, so both send 0.
     */
    public long questionId;
    public String extraInfo;

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setContentFrags(List<PostContentFrag> contentFrags) {
        this.contentFrags = contentFrags;
    }

    public void setInputChannel(int inputChannel) {
        this.inputChannel = inputChannel;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
