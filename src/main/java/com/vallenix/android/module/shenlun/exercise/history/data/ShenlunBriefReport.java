/*
 * Holds one row of shenlun history as read from the server, with plain getters. The status field
 * is read only through isSubmitted.
 */
package com.vallenix.android.module.shenlun.exercise.history.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One row of the shenlun exercise history: the paper or question done, and its correction result
 * once handed in.
 */
public class ShenlunBriefReport extends BaseData {
    public long exerciseId;
    public long paperId;
    public String paperName;
    public String questionType;
    public String source;
    public boolean hasVideo;
    public int status;
    public double score;
    public long createdTime;
    public long reviewTime;

    public long getExerciseId() {
        return exerciseId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSource() {
        return source;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    /**
     * Status 1 is handed in (and corrected).
     */
    public boolean isSubmitted() {
        // Any other status, 0 included, counts as not handed in.
        // ShenlunPaperHistoryFragment.openReport uses this to choose between the exercise and the
        // report.
        return status == 1;
    }

    public double getScore() {
        return score;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getReviewTime() {
        return reviewTime;
    }
}
