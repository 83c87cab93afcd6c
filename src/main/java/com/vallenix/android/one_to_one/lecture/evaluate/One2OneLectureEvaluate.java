/*
 * Plain data holder for one saved lecture evaluation, which One2OneLectureEvaluateActivity fetches
 * and shows in read-only mode: a float score, the written comment, and ids and timestamps exposed
 * through getters.
 */
package com.vallenix.android.one_to_one.lecture.evaluate;

import com.vallenix.android.common.data.BaseData;

public class One2OneLectureEvaluate extends BaseData {

    /**
     * Shown with one decimal place by One2OneLectureEvaluateActivity.showEvaluate, so 4f appears
     * as "4.0".
     */
    public float score;
    public String comment;
    public long id;
    public long userLectureId;
    public long userId;
    public long createdTime;
    public long updatedTime;

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getId() {
        return id;
    }

    public float getScore() {
        return score;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getUserLectureId() {
        return userLectureId;
    }
}
