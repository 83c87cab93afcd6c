/*
 * Request body for rating one lecture, filled only through setters: the user's lecture id, a float
 * score and a free-text comment. Nothing here checks the score's range or whether the comment is
 * null.
 */
package com.vallenix.android.one_to_one.lecture.evaluate;

import com.vallenix.android.common.data.BaseData;

/**
 * The body of a lecture evaluation: the user's lecture, the star score and the comment.
 */
public class One2OneLectureEvaluateRequest extends BaseData {
    public long userLectureId;
    public float score;
    public String comment;

    public void setUserLectureId(long userLectureId) {
        this.userLectureId = userLectureId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
