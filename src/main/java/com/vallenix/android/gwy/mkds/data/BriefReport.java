/*
 * Holds a Gson-filled summary of one jam result for the user: label, subject, course, full mark,
 * time window, attendance, own score, average, rank, total users, difficulty and status. Its
 * getters and setters copy fields straight through, with no checks or conversions. hasWaiting
 * starts false and is changed only through its setter or by the parser.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.data.BaseData;

public class BriefReport extends BaseData {
    /**
     * A score constant of -1; nothing in this class reads or assigns it, so any comparison with
     * score is done by callers.
     */
    public static final double SCORE_WAITING_REPORT = -1d;

    public int id;
    public IdName jamLabel;
    public String subject;
    public int courseId;
    public int fullMark;
    public long startTime;
    public long endTime;
    public boolean attend;
    public double score;
    public double avgScore;
    /**
     * scoreRank is a float while score and avgScore are doubles, so values read from it have float
     * precision.
     */
    public float scoreRank;
    public int totalUser;
    public double difficulty;
    /**
     * status has no getter or setter here; callers use the public field directly.
     */
    public int status;
    public boolean hasWaiting = false;

    public double getAvgScore() {
        return avgScore;
    }

    public int getCourseId() {
        return courseId;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFullMark() {
        return fullMark;
    }

    public int getId() {
        return id;
    }

    public IdName getJamLabel() {
        return jamLabel;
    }

    public double getScore() {
        return score;
    }

    public float getScoreRank() {
        return scoreRank;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public boolean isAttend() {
        return attend;
    }

    public boolean isHasWaiting() {
        return hasWaiting;
    }

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public void setHasWaiting(boolean hasWaiting) {
        this.hasWaiting = hasWaiting;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJamLabel(IdName jamLabel) {
        this.jamLabel = jamLabel;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScoreRank(float scoreRank) {
        this.scoreRank = scoreRank;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
