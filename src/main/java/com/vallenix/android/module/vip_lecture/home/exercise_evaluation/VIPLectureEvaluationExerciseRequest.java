/*
 * Request body for creating an exercise, carrying the lecture, evaluation, subject evaluation and
 * exercise ids. It is filled through the setters and later sent as-is by the description screen.
 * Any id that is never set stays 0.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import com.vallenix.android.common.data.BaseData;

public class VIPLectureEvaluationExerciseRequest extends BaseData {

    public long userLectureId;
    public long evaluationId;
    public long subjectEvaluationId;
    public long exerciseId;

    public void setEvaluationId(long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setSubjectEvaluationId(long subjectEvaluationId) {
        this.subjectEvaluationId = subjectEvaluationId;
    }

    public void setUserLectureId(long userLectureId) {
        this.userLectureId = userLectureId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }
}
