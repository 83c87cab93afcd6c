/*
 * Fetches pure solutions for the course and question ids held by AnalysisSolutionFactory.
 * loadSolutions runs the request on an IO thread and hands the list, on the main thread, to a
 * SolutionListSubscriber. That subscriber writes the list into the inherited solutionsData through
 * the static accessors below.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BlockingApiClient;
import io.reactivex.schedulers.Schedulers;
import unnamed.ExerciseRequests;
import unnamed.PureSolutionViewModel;

/**
 * Loads pure solutions for the question ids and course held by the factory.
 */
public class AnalysisSolutionViewModel extends PureSolutionViewModel {
    public final AnalysisSolutionFactory factory;

    public AnalysisSolutionViewModel(AnalysisSolutionFactory factory) {
        this.factory = factory;
    }

    /**
     * Gives SolutionListSubscriber access to the inherited solutionsData, so the result can be set
     * from outside the view model.
     */
    public static MutableLiveData getSolutionResult(AnalysisSolutionViewModel viewModel) {
        return viewModel.solutionsData;
    }

    public static MutableLiveData getSolutionError(AnalysisSolutionViewModel viewModel) {
        return viewModel.solutionsData;
    }

    @Override
    public void loadSolutions() {
        // Reads the ids when loadSolutions is called; the course is read from the factory inside
        // the deferred request.
        final int[] ids = factory.ids;
        BlockingApiClient.create(() -> ExerciseRequests.getPureSolutions(factory.tiCourse, ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SolutionListSubscriber(this));
    }
}
