/*
 * Solution page for the book flow that reuses PracticeFragment but always renders the answered
 * view. Instances are built through createInstance, which stores the course and question id as
 * fragment arguments.
 */
package com.vallenix.android.gwy.question.book;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.practice.PracticeFragment;
import com.vallenix.android.question.common.data.Solution;

public class BookSolutionFragment extends PracticeFragment {

    @Override
    public void renderContent(LinearLayout container, Solution solution, UserAnswer userAnswer) {
        // Passing null instead of userAnswer renders the solution in answered form no matter what
        // the user answered.
        renderAnswered(container, solution, null);
    }

    public static Fragment createInstance(String tiCourse, long questionId) {
        Fragment solution = new BookSolutionFragment();
        // The arguments carry an empty title, so these pages have no browse title.
        Bundle bundle = BaseSolutionFragment.argumentsFor(tiCourse, questionId, "");
        solution.setArguments(bundle);
        return solution;
    }
}
