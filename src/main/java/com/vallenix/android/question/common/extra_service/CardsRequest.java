/*
 * Plain data holder whose setters only assign, so unset lists and fields stay null or zero.
 * Callers fill the two top-level lists, and each question's context is one SceneContexts entry.
 */
package com.vallenix.android.question.common.extra_service;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Asks which extra-service cards (quick ask, ...) to show for questions, each question with the
 * scene it is shown in.
 */
public class CardsRequest extends BaseData {

    /**
     * Card type codes. The setter keeps the caller's list by reference without copying it, so
     * later changes to that list show through here.
     */
    public List<Integer> cardTypes;
    public List<SceneContexts> sceneContexts;

    public void setCardTypes(List<Integer> cardTypes) {
        this.cardTypes = cardTypes;
    }

    public void setSceneContexts(List<SceneContexts> sceneContexts) {
        this.sceneContexts = sceneContexts;
    }

    /**
     * Context of one question: the exercise and sheet it belongs to, its id and type, and the
     * score the user got out of totalScore.
     */
    public static class SceneContexts extends BaseData {
        public int exerciseType;
        public long exerciseId;
        public int categoryId;
        public String tikuPrefix;
        public long questionId;
        public long sheetId;
        public int sheetType;
        public int questionType;
        /**
         * Score and full mark are doubles, so fractional results such as 7.5 out of 10 are kept
         * exactly.
         */
        public double score;
        public double totalScore;

        public void setExerciseType(int exerciseType) {
            this.exerciseType = exerciseType;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setTikuPrefix(String tikuPrefix) {
            this.tikuPrefix = tikuPrefix;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setSheetId(long sheetId) {
            this.sheetId = sheetId;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }
    }
}
