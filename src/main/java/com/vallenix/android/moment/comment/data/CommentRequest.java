/*
 * Request body for posting a comment, created empty and filled through its setters before it is
 * sent. It adds only public fields and no logic to BaseData, so whatever sets them decides which
 * are present.
 */
package com.vallenix.android.moment.comment.data;

import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A new comment on a target (by type), optionally replying to another comment and optionally
 * forwarded as a post as well.
 */
public class CommentRequest extends BaseData {
    public List<PostContentFrag> contentFrags;
    public List<Long> picIds;
    public long targetId;
    public int targetType;
    /**
     * The comment this one replies to, separate from targetId, which names what is being commented
     * on.
     */
    public long referCommentId;
    public int topicId;
    public boolean needForward;

    public void setContentFrags(List<PostContentFrag> contentFrags) {
        this.contentFrags = contentFrags;
    }

    public void setPicIds(List<Long> picIds) {
        this.picIds = picIds;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setReferCommentId(long referCommentId) {
        this.referCommentId = referCommentId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setNeedForward(boolean needForward) {
        this.needForward = needForward;
    }
}
