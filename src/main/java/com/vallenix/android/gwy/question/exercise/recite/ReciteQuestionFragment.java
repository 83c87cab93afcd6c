/*
 * Recite-mode question page that takes its controller from the hosting ReciteExerciseActivity and
 * renders the solution as soon as the exercise holds it.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import androidx.fragment.app.Fragment;

import com.vallenix.android.question.common.data.Solution;

import unnamed.BaseExerciseController;

public class ReciteQuestionFragment extends BaseQuestionFragment {
    /**
     * Built by the activity's pager adapter with the course, question id and sheet name as
     * arguments.
     */
    public static Fragment newInstance(String course, long solutionId, String title) {
        Fragment fragment = new ReciteQuestionFragment();
        fragment.setArguments(createArguments(course, solutionId, title));
        return fragment;
    }

    @Override
    public void loadSolution() {
        BaseExerciseController viewModel = getViewModel();
        // When the exercise is not loaded yet, rendering waits for a successful state event.
        // Failed events, and a question the exercise lacks, render nothing.
        if (viewModel.getQuestionById(solutionId) != null) {
            renderSolution((Solution) viewModel.getQuestionById(solutionId), viewModel.getUserAnswers().getAnswer(solutionId));
        } else {
            viewModel.getStateEvents().observe(this, result -> {
                // Uses this.viewModel, which onActivityCreated assigned before calling
                // loadSolution.
                if (result.isSuccess() && this.viewModel.getQuestionById(solutionId) != null) {
                    renderSolution((Solution) this.viewModel.getQuestionById(solutionId), this.viewModel.getUserAnswers().getAnswer(solutionId));
                }
            });
        }
    }

    @Override
    public BaseExerciseController getViewModel() {
        // Requires the host to be a ReciteExerciseActivity, since the activity is cast to it.
        return ((ReciteExerciseActivity) getActivity()).getExerciseViewModel();
    }
}
