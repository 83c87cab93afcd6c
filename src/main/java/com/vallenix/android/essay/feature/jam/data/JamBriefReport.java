/*
 * Describes one jam's result summary for the current user: scores, rank among takers and status.
 * It is either filled field by field or built from a BriefReport by the copy constructor, which
 * carries across all thirteen fields this class declares. Unlike several sibling classes it is not
 * Parcelable.
 */
package com.vallenix.android.essay.feature.jam.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.mkds.data.BriefReport;

public class JamBriefReport extends BaseData{

    public long id;
    public int courseId;
    public IdName jamLabel;
    public long startTime;
    public long endTime;
    public int fullMark;
    public String subject;
    public boolean attend;
    public int totalUser;
    public double score;
    public double avgScore;
    public float scoreRank;
    /**
     * Kept exactly as received. Unlike RunningJam, no modulo 2000 reduction is applied here, and
     * this class has no getter for it.
     */
    public int status;

    /**
     * Named score value -1. score and avgScore are doubles, so comparing against this constant is
     * an exact double equality, and nothing in this class performs that comparison.
     */
    public static final double SCORE_WAITING_REPORT = -1;

    public JamBriefReport() {
    }

    public double getAvgScore() {
        return avgScore;
    }

    public int getCourseId() {
        return courseId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFullMark() {
        return fullMark;
    }

    public long getId() {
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

    public void setAttend(boolean attend) {
        this.attend = attend;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public void setId(long id) {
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

    /**
     * Copies each field from the given BriefReport one by one, taking status from its public field
     * rather than a getter. A null report throws NullPointerException at the first access.
     */
    public JamBriefReport(BriefReport report) {
        this.courseId = report.getCourseId();
        this.id = report.getId();
        this.startTime = report.getStartTime();
        this.endTime = report.getEndTime();
        this.attend = report.isAttend();
        this.jamLabel = report.getJamLabel();
        this.subject = report.getSubject();
        this.fullMark = report.getFullMark();
        this.score = report.getScore();
        this.avgScore = report.getAvgScore();
        this.scoreRank = report.getScoreRank();
        this.totalUser = report.getTotalUser();
        this.status = report.status;
    }
}
