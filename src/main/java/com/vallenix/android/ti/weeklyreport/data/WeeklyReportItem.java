/*
 * Holds one week's report as public fields with getters: the user's own results, per-keypoint
 * breakdowns in keypoints, and group-wide figures in meta. The fragment compares week values to
 * pair a report with the previous week's. Both view holders read keypoints and meta without null
 * checks, so both must be present before binding.
 */
package com.vallenix.android.ti.weeklyreport.data;

import com.vallenix.android.common.data.BaseData;

public class WeeklyReportItem extends BaseData {
    // 8位日期数字, 如20180307
    public int week;
    public int quizId;
    public int rankIndex;
    public double score;
    public double avgSpeed;
    public int correctCount;
    public int answerCount;
    public WeeklyReportKeypoint[] keypoints;
    public WeeklyReportMeta meta;

    public int getWeek() {
        return week;
    }

    public int getQuizId() {
        return quizId;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public double getScore() {
        return score;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public WeeklyReportKeypoint[] getKeypoints() {
        return keypoints;
    }

    public WeeklyReportMeta getMeta() {
        return meta;
    }
}
