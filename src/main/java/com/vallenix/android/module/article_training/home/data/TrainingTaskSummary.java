/*
 * Describes a user's progress on one training task and wraps the task definition in trainingTask.
 * The getters that read through trainingTask fall back to an empty string or zero when it is null,
 * and isFinished compares userStatus with TrainingStep.STATUS_FINISHED.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.common.data.BaseData;

public class TrainingTaskSummary extends BaseData {

    public long id;
    public TrainingTask trainingTask;
    public int userStatus;
    public int finishCount;
    public long userId;

    public int getFinishCount() {
        return finishCount;
    }

    public long getId() {
        return id;
    }

    /**
     * Joins the phase and task titles with a hyphen: phaseTitle "Phase 1" and title "Read" give
     * "Phase 1-Read", and a null trainingTask gives "-". A null phaseTitle inside a present task
     * is formatted as the text null.
     */
    public String getMergeTitle() {
        return String.format("%s-%s", getPhaseTitle(), getTitle());
    }

    public String getPhaseTitle() {
        return trainingTask != null ? trainingTask.phaseTitle : "";
    }

    public int getStepCount() {
        return trainingTask != null ? trainingTask.stepCount : 0;
    }

    public String getTaskTitle() {
        return trainingTask != null ? trainingTask.title : "";
    }

    /**
     * Returns the same value as getTaskTitle.
     */
    public String getTitle() {
        return trainingTask != null ? trainingTask.title : "";
    }

    public TrainingTask getTrainingTask() {
        return trainingTask;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isFinished() {
        return userStatus == TrainingStep.STATUS_FINISHED;
    }

    public static class TrainingTask extends BaseData {

        public long id;
        public Subject subject;
        public String title;
        public String phaseTitle;
        public int stepCount;
    }
}
