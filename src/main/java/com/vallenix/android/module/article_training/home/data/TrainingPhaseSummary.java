/*
 * Describes one phase of a user's article training: the phase definition, its subject, the id of
 * the owning user training and the user's status in the phase.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.common.data.BaseData;

public class TrainingPhaseSummary extends BaseData {

    public long id;
    public int userStatus;
    public Subject subject;
    public long userArticleTrainingId;
    public TrainingPhase articleTrainingPhase;

    public TrainingPhase getArticleTrainingPhase() {
        return articleTrainingPhase;
    }

    public long getId() {
        return id;
    }

    /**
     * An absent phase definition yields an empty title, not null.
     */
    public String getPhaseTitle() {
        return articleTrainingPhase != null ? articleTrainingPhase.title : "";
    }

    public Subject getSubject() {
        return subject;
    }

    public long getUserArticleTrainingId() {
        return userArticleTrainingId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Finished means userStatus equals TrainingStep.STATUS_FINISHED, 10; the locked and ongoing
     * values 1 and 5 both count as not finished.
     */
    public boolean isFinished() {
        return userStatus == TrainingStep.STATUS_FINISHED;
    }

    public static class TrainingPhase extends BaseData {
        public long id;
        public String title;
        public long startDayTime;
        public long endDayTime;
    }
}
