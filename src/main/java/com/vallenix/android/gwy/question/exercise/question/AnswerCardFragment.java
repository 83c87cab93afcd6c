/*
 * Answer card for a question-bank exercise. onActivityCreated gets the ExerciseArgs through
 * FragmentUtils and takes the exercise controller from it if none is set. It shares an
 * activity-scoped AnswerCardViewModel with the course set, wires the submit button to
 * confirmSubmit, and fills the card now or once loading succeeds. toPageIndex maps a card position
 * to a question index for the host.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnswerCardViewModel;
import unnamed.ExerciseArgs;
import unnamed.FragmentUtils;

/**
 * Answer card of a question-bank exercise: shown over the questions from the bar, or embedded as
 * the last page of the pager. Its submit button asks to hand in the exercise.
 */
public class AnswerCardFragment extends QuestionAnswerCardFragment {

    public static AnswerCardFragment newInstance(boolean embedded) {
        AnswerCardFragment fragment = new AnswerCardFragment();
        // The embedded flag travels in the arguments made by createEmbeddedArguments.
        fragment.setArguments(createEmbeddedArguments(embedded));
        return fragment;
    }

    public static AnswerCardFragment createInstance(boolean embedded) {
        // Same as newInstance.
        return newInstance(embedded);
    }

    /** The host's setIndex takes a question index, so a card position goes to its question's index. */
    @Override
    public int toPageIndex(int position) {
        // The chapter index turns a card position into a question index, so the pager opens the
        // right question.
        return exerciseController.getChapterIndex().getQuestionIndex(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ExerciseArgs args = FragmentUtils.findFragmentOfType(this, ExerciseArgs.class);
        // Without ExerciseArgs the card is left unwired: no submit handler and no fill.
        if (args == null) {
            return;
        }
        // A controller set earlier is kept; args supply one only when none exists.
        if (exerciseController == null) {
            exerciseController = args.getExerciseController();
        }
        if (exerciseController == null) {
            return;
        }
        // Scoped to the activity, so other fragments of the same activity share this model
        // instance.
        answerCardModel = new ViewModelProvider(requireActivity()).get(AnswerCardViewModel.class);
        answerCardModel.setTiCourse(args.getTiCourse());
        submitView.setOnClickListener(v -> {
            confirmSubmit(getFbActivity(), exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The card is filled once the exercise is there; a screen still loading fills it on success.
        if (exerciseController.getExercise() != null) {
            initAnswerCard();
        } else {
            exerciseController.getStateEvents().observe(getViewLifecycleOwner(), result -> {
                // Only a successful load fills the card; LOADING and FAILED events leave it empty.
                if (result.isSuccess()) {
                    initAnswerCard();
                }
            });
        }
    }
}
