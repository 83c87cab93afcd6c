/*
 * Shows the solution of one question-bank question, fetching it itself instead of receiving it
 * from the host screen. newInstance packs the course and question id into the arguments, and
 * onActivityCreated requests solution and material on an IO thread, then renders the first
 * returned solution on the main thread.
 */
package com.vallenix.android.module.interview_qa.teacher.correction;

import android.os.Bundle;

import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ApiSubscriber;
import unnamed.QuestionBankApiUrls;

/**
 * The question-bank question behind a mock interview question, with its solution. The correction
 * screens host no solution data, so the fragment loads the solution itself.
 */
public class TeacherSolutionFragment extends BaseSolutionFragment {

    public static TeacherSolutionFragment newInstance(String tiCourse, long questionId) {
        TeacherSolutionFragment fragment = new TeacherSolutionFragment();
        fragment.setArguments(argumentsFor(tiCourse, questionId, null));
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content already present means the solution was rendered before, so no second request is
        // sent.
        if (contentView.getChildCount() > 0) {
            return;
        }
        QuestionBankApiUrls.getApi(tiCourse).getSolutionAndMaterial(String.valueOf(questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<Solution>>() {
                    @Override
                    public void onNext(List<Solution> solutions) {
                        // A null or empty list renders nothing, and getView() is checked because
                        // the reply may arrive after the fragment's view is gone.
                        if (solutions != null && !solutions.isEmpty() && getView() != null) {
                            render(solutions.get(0), null);
                        }
                    }
                });
    }
}
