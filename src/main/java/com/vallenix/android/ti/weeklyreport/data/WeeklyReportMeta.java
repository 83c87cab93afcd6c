/*
 * Holds group-wide figures for one weekly report. AnswerCountViewHolder divides answerCount by
 * userCount to get the per-user average, and shows 0 when userCount is 0. AnswerSpeedViewHolder
 * shows avgSpeed directly.
 */
package com.vallenix.android.ti.weeklyreport.data;

import com.vallenix.android.common.data.BaseData;

public class WeeklyReportMeta extends BaseData {
    public double maxScore;
    public double avgScore;
    public double avgSpeed;
    public int userCount;
    public int answerCount;
    public int correctCount;

    public double getMaxScore() {
        return maxScore;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }
}
