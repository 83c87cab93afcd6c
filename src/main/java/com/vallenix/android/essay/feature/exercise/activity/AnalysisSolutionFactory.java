/*
 * Builds AnalysisSolutionViewModel instances that share this factory's course and question ids.
 * create ignores the requested class and always returns that view model, cast to whatever type the
 * caller asked for.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AnalysisSolutionFactory implements ViewModelProvider.Factory {
    public final String tiCourse;
    public final int[] ids;

    public AnalysisSolutionFactory(EssayAnalysisActivity activity, int[] ids) {
        // Copies the course once, at construction; later changes to the activity's field are not
        // seen by view models built from this factory.
        this.tiCourse = activity.tiCourse;
        this.ids = ids;

    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new AnalysisSolutionViewModel(this);
    }
}
