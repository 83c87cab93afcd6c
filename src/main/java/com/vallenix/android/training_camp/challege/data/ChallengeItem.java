/*
 * Gson-mapped state of one challenge round: the linked exercise, ranks, score, attempt counts and
 * the analysis and class episodes.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

public class ChallengeItem extends BaseData {

    public int id;
    public int totalQuestionCount;
    public long exerciseId;
    public int exerciseStatus;
    public int totalRank;
    public int myRank;
    public float score;
    public float fullScore;
    public int correctCount;
    public int challengeType;
    public int totalExerciseCount;
    public int hadUsedExerciseCount;
    public SimpleEpisode analyzeEpisode;
    public SimpleEpisode classEpisode;

    /**
     * True only if at least one attempt is allowed, all are used and exerciseStatus is 1. With
     * total 2, used 2 and status 1 it is true; with total 0 it is always false.
     */
    public boolean isDone() {
        return totalExerciseCount > 0
                && hadUsedExerciseCount >= totalExerciseCount
                && exerciseStatus == 1;
    }

    /**
     * Points the item at another exercise and leaves counts, ranks and scores unchanged.
     */
    public void resetExercise(long exerciseId, int exerciseStatus) {
        this.exerciseId = exerciseId;
        this.exerciseStatus = exerciseStatus;
    }
}
