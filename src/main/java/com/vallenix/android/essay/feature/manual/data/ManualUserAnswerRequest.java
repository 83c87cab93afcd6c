/*
 * Request body for submitting a user's image answers to one question of an exercise sheet, along
 * with the elapsed time and the user id. The answers list reuses ManualUserAnswer.ImageAnswer, the
 * same type the answer views read.
 */
package com.vallenix.android.essay.feature.manual.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ManualUserAnswerRequest extends BaseData {

    public List<ManualUserAnswer.ImageAnswer> answers;
    public int elapsedTime;
    public int exerciseId;
    public int questionId;
    public int sheetId;
    public int userId;

    public void setAnswers(List<ManualUserAnswer.ImageAnswer> answers) {
        this.answers = answers;
    }

    public List<ManualUserAnswer.ImageAnswer> getAnswers() {
        return answers;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSheetId() {
        return sheetId;
    }

    public int getUserId() {
        return userId;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
