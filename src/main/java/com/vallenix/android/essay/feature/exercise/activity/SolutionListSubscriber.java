/*
 * Passes the pure-solution list from AnalysisSolutionViewModel's request into the LiveData
 * returned by getSolutionResult. On error it sets null through getSolutionError, so observers
 * receive a null value after a failure.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import com.vallenix.android.question.common.data.PureSolution;

import java.util.List;

import unnamed.ApiSubscriber;

public class SolutionListSubscriber extends ApiSubscriber<List<PureSolution>> {
    public final AnalysisSolutionViewModel viewModel;

    public SolutionListSubscriber(AnalysisSolutionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<PureSolution> solutions) {
        AnalysisSolutionViewModel.getSolutionResult(viewModel).setValue(solutions);
    }

    @Override
    public void onError(Throwable error) {
        AnalysisSolutionViewModel.getSolutionError(viewModel).setValue(null);
    }
}
