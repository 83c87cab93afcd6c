/*
 * Holds one saved evaluation as returned by the score lookup: the integer score, the exercise it
 * belongs to, its creation time and the free-text comment, each read through a plain getter.
 */
package com.vallenix.android.module.interview_qa.student.evaluation;

import com.vallenix.android.common.data.BaseData;

public class ScoreInfo extends BaseData {
    public int score;
    public long exerciseId;
    public long createdTime;
    public String comment;

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getScore() {
        return score;
    }
}
