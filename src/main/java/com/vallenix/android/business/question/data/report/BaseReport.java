/*
 * Generic base for report data that holds shared counters, timing, identity and sharing fields,
 * plus an array of keypoint entries whose element type the subclass picks through K. The accessors
 * read and write the public fields with no checks. A subclass may override them, as ExerciseReport
 * does for the question count, so callers should read through the getters rather than the fields.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.business.question.data.BaseKeypoint;
import com.vallenix.android.common.data.BaseData;

/**
 * K is bounded by BaseKeypoint<?>, so keypoints can hold any keypoint subtype; ExerciseReport
 * binds it to ExerciseKeypointReport.
 */
public abstract class BaseReport<K extends BaseKeypoint<?>> extends BaseData {

    /**
     * createdTime is a long while elapsedTime is an int; no units are set or converted here.
     */
    public long createdTime;
    public int elapsedTime;
    public int questionCount;
    public int answerCount;
    public int correctCount;
    public int fullMark;
    public int userId;
    public int exerciseId;
    public String name;
    public String shareId;
    public K[] keypoints;

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    /**
     * ExerciseReport overrides this getter and may write a computed value back through
     * setQuestionCount, so the questionCount field can be filled on first read instead of at
     * construction.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getFullMark() {
        return fullMark;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * The array reference itself is returned, so changes a caller makes to its elements show up in
     * this report.
     */
    public K[] getKeypoints() {
        return keypoints;
    }

    public void setKeypoints(K[] keypoints) {
        this.keypoints = keypoints;
    }
}
