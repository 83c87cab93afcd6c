/*
 * Read-only holder that pairs the unfinished count with the exercise list; the count is stored as
 * given and is not computed from the list.
 */
package com.vallenix.android.ke.lecture.exercise.summary;

import com.vallenix.android.ke.lecture.exercise.LectureExercise;

import java.util.List;

/**
 * A lecture's exercises as the summary card shows them, with how many are still unfinished.
 */
public class ExerciseSummary {
    private int unfinishedCount;
    private List<LectureExercise> userLectureExercises;

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    public List<LectureExercise> getUserLectureExercises() {
        return userLectureExercises;
    }
}
