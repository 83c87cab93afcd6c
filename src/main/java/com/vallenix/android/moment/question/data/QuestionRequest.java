/*
 * Request body filled through setters before it is sent. The picture id list is stored as the same
 * list object the caller passed in, so later changes the caller makes to that list show up here.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A question asked to one user, with the ids of its uploaded pictures.
 */
public class QuestionRequest extends BaseData {
    public String title;
    public String content;
    public long targetUserId;
    public List<Long> picIds;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setPicIds(List<Long> picIds) {
        this.picIds = picIds;
    }
}
