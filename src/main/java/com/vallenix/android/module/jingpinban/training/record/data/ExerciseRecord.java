/*
 * Holds an exercise record as public fields with getters: a list of steps, each with an id, a
 * title and a list of exercise statuses, and each status pairing a title and a reach-standard flag
 * with one exercise and its counts.
 */
package com.vallenix.android.module.jingpinban.training.record.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.Task;

import java.util.ArrayList;

public class ExerciseRecord extends BaseData {
    public ArrayList<Step> stepExercises;

    public ArrayList<Step> getStepExercises() {
        return stepExercises;
    }

    public static class Step extends BaseData {
        public long id;
        public String title;
        public ArrayList<ExerciseStatus> exercises;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<ExerciseStatus> getExercises() {
            return exercises;
        }
    }

    public static class ExerciseStatus extends BaseData {
        public String title;
        public Exercise exercise;
        public boolean reachStandard;

        public Exercise getExercise() {
            return exercise;
        }

        public String getTitle() {
            return title;
        }

        public boolean isReachStandard() {
            return reachStandard;
        }
    }

    /**
     * Adds correct-answer, question and elapsed-time counts to the fields inherited from
     * Task.TikuExercise.
     */
    public static class Exercise extends Task.TikuExercise {
        public int correctCount;
        public int questionCount;
        public int elapsedTime;

        public int getCorrectCount() {
            return correctCount;
        }

        /**
         * Returns the elapsedTime field as it is; no unit conversion happens here.
         */
        public int getElapsedSeconds() {
            return elapsedTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
