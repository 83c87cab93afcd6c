/*
 * Shows one solution inside a page of the hosting activity. newInstance stores the ids as
 * arguments. createView looks up the solution by questionId in the activity-scoped
 * ExerciseSolutionViewModel and uses SolutionActivity.createPage to draw it. The fragment never
 * starts a load of its own, so it depends on the data the activity has already loaded.
 */
package com.vallenix.android.shenlun.trainingcamp.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.data.Solution;

import unnamed.ExerciseSolutionViewModel;
import unnamed.ViewModelProviders;

/**
 * One page of a camp exercise's solutions: the question's solution as the hosting screen's view
 * model holds it, shown like the screen's own pages; paper and source ids go with the page.
 */
public class SolutionFragment extends FbFragment {

    public static SolutionFragment newInstance(String paperId, long questionId, String sourceId) {
        Bundle args = new Bundle();
        args.putString("paperId", paperId);
        args.putLong("questionId", questionId);
        args.putString("sourceId", sourceId);
        SolutionFragment fragment = new SolutionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // ofActivity returns the view model instance that SolutionActivity uses, so the fragment
        // reads the data the activity already loaded.
        ExerciseSolutionViewModel viewModel = ViewModelProviders.ofActivity(requireActivity()).get(ExerciseSolutionViewModel.class);
        Solution solution = viewModel.getSolutionById(requireArguments().getLong("questionId"));
        // If the solution isn't found or the host is a different activity, the fragment returns
        // only the empty frame.
        if (solution != null && getActivity() instanceof SolutionActivity) {
            root.addView(((SolutionActivity) getActivity()).createPage(solution));
        }
        return root;
    }
}
