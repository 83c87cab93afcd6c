/*
 * The user's current study figures: correct ratio, exercise time, listening time, share text and
 * answer counts.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * 用户当前学习情况
 */
public class UserStudyReport extends BaseData {
    public float correctRatio;
    public long exerciseTime;
    /**
     * Filled from JSON correctAnswerCount, so this holds the correct-answer count.
     */
    @SerializedName("correctAnswerCount")
    public int finishedQuestionCount;
    public long listenEpisodeTime;
    public String shareDesc;
    /**
     * Filled from JSON answerCount.
     */
    @SerializedName("answerCount")
    public int totalQuestionCount;

    public float getCorrectRatio() {
        return correctRatio;
    }

    public long getExerciseTime() {
        return exerciseTime;
    }

    public int getFinishedQuestionCount() {
        return finishedQuestionCount;
    }

    public long getListenEpisodeTime() {
        return listenEpisodeTime;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }
}
