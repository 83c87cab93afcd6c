/*
 * Score summary section of a report, parsed from a payload element of type 5 (EXAM_SCORE). Scores,
 * averages and ranks arrive as display-ready strings, next to whole-number user counts, both for
 * this sitting and for the paper as a whole.
 */
package com.vallenix.android.module.interview_jams.report.data;

/**
 * 考试情况.
 */
public class ScoreData extends ReportItem {
    public String disScore;
    public String disAvgScore;
    public String disRank;
    public int totalUser;
    public String paperDisAvgScore;
    public String paperDisRank;
    public int paperTotalUser;
    //值=userStatus == -1
    public transient boolean isAbsent;

    public String getDisAvgScore() {
        return disAvgScore;
    }

    public String getDisRank() {
        return disRank;
    }

    public String getDisScore() {
        return disScore;
    }

    public String getPaperDisAvgScore() {
        return paperDisAvgScore;
    }

    public String getPaperDisRank() {
        return paperDisRank;
    }

    public int getPaperTotalUser() {
        return paperTotalUser;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public boolean isAbsent() {
        return isAbsent;
    }

    /**
     * Called by InterviewReport with its own isAbsent() result.
     */
    public void setAbsent(boolean absent) {
        isAbsent = absent;
    }
}
