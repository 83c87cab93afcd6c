package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import com.vallenix.android.common.data.BaseData;

/**
 * Hands in a math exercise; elapsedTime 0 lets the server count the time from the answers.
 */
public class ExerciseSubmitInfo extends BaseData {

    public long exerciseId;
    public long elapsedTime;

    public ExerciseSubmitInfo(long exerciseId, long elapsedTime) {
        this.exerciseId = exerciseId;
        this.elapsedTime = elapsedTime;
    }
}
