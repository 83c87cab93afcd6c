/*
 * Stores one keypoint's report figures, such as counts, score and total score, time, subject count
 * and capacities, plus its level and links for walking the tree. Children come from keypoints.
 * parent is transient, so serialization leaves it out, and it stays null until setParent is
 * called.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.business.question.data.BaseKeypoint;

/**
 * One keypoint of an exercise report with what was answered under it; children are in keypoints.
 */
public class ExerciseKeypointReport extends BaseKeypoint<ExerciseKeypointReport> {

    public double oldCapacity;
    public int questionCount;
    public int correctCount;
    public double score;
    public double totalScore;
    public int time;
    public int subjectCount;
    public boolean giantOnly;
    /**
     * Not derived here; it keeps the value it was given until setLevel changes it.
     */
    public int level;
    public ExerciseKeypointReport[] keypoints;
    public transient ExerciseKeypointReport parent;

    /**
     * Returns the keypoints array itself, null when none were set, so callers must check for null
     * before iterating.
     */
    @Override
    public ExerciseKeypointReport[] getChildren() {
        return keypoints;
    }

    public void setKeypoints(ExerciseKeypointReport[] keypoints) {
        this.keypoints = keypoints;
    }

    public void setParent(ExerciseKeypointReport parent) {
        this.parent = parent;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public double getOldCapacity() {
        return oldCapacity;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public boolean isGiantOnly() {
        return giantOnly;
    }
}
