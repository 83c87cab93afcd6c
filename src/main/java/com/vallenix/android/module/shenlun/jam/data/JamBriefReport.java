/*
 * Carries the summary of one jam result for display: its time window, subject, label, full mark,
 * the user's score and rank, the average score and the number of participants. It is filled either
 * field by field through the setters or in one step from a BriefReport by the copying constructor,
 * which also sets status, the only field without accessors.
 */
package com.vallenix.android.module.shenlun.jam.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.gwy.mkds.data.BriefReport;

public class JamBriefReport extends BaseData {
    public double avgScore;
    public int courseId;
    public long endTime;
    public int fullMark;
    public long id;
    public IdName jamLabel;
    public double score;
    public float scoreRank;
    public long startTime;
    public String subject;
    public int totalUser;
    public boolean attend;
    /**
     * No getter or setter exists for status, so callers read and write the field directly, and the
     * copying constructor reads BriefReport's public status field the same way.
     */
    public int status;
    public static final double SCORE_WAITING_REPORT = -1.0;

    /**
     * Leaves every field at its Java default (0, 0.0, false or null), so a report built this way
     * and never set shows a score of 0.0.
     */
    public JamBriefReport() {
    }

    public double getAvgScore() {
        return this.avgScore;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getFullMark() {
        return this.fullMark;
    }


    public long getId() {
        return this.id;
    }

    public IdName getJamLabel() {
        return this.jamLabel;
    }

    public double getScore() {
        return this.score;
    }

    public float getScoreRank() {
        return this.scoreRank;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getTotalUser() {
        return this.totalUser;
    }

    public boolean isAttend() {
        return this.attend;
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
     * Copies all thirteen instance fields from the given BriefReport, twelve through its getters
     * and status directly. A null argument throws NullPointerException on the first assignment.
     */
    public JamBriefReport(BriefReport briefReport) {
        this.courseId = briefReport.getCourseId();
        this.id = briefReport.getId();
        this.startTime = briefReport.getStartTime();
        this.endTime = briefReport.getEndTime();
        this.attend = briefReport.isAttend();
        // Assigns the IdName reference that getJamLabel returns, so both reports share that object
        // unless the getter hands back a new one.
        this.jamLabel = briefReport.getJamLabel();
        this.subject = briefReport.getSubject();
        this.fullMark = briefReport.getFullMark();
        this.score = briefReport.getScore();
        this.avgScore = briefReport.getAvgScore();
        this.scoreRank = briefReport.getScoreRank();
        this.totalUser = briefReport.getTotalUser();
        this.status = briefReport.status;
    }
}
