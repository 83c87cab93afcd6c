/*
 * Opens an exercise once its Exercise response arrives: onRspData hands the stored view's context,
 * the course string given at construction, and the exercise's id and submitted flag to
 * ExerciseActionHelper.openExercise.
 */
package com.vallenix.android.module.shuatiban.room;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.observer.RspObserver;

import unnamed.ExerciseActionHelper;

public class ExerciseActionHelper$1 extends RspObserver<Exercise> {
    public final View view;
    public final String tiCourse;

    public ExerciseActionHelper$1(ExerciseActionHelper helper, View view, String str) {
        this.view = view;
        this.tiCourse = str;
    }

    @Override
    public void onRspData(@NonNull Exercise exercise) {
        ExerciseActionHelper.openExercise(this.view.getContext(), this.tiCourse, exercise.getId(), exercise.isSubmitted());
    }
}
