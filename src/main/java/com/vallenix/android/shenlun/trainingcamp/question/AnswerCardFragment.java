/*
 * Answer-card fragment for the exercise screen that uses the activity's ExerciseViewModel as its
 * exercise controller. The submit button is wired only once the exercise is available: at once if
 * it is already loaded, otherwise when the view model's state events report success.
 */
package com.vallenix.android.shenlun.trainingcamp.question;

import android.os.Bundle;

import com.vallenix.android.question.common.answercard.QuestionAnswerCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ViewModelProviders;

public class AnswerCardFragment extends QuestionAnswerCardFragment {

    public static AnswerCardFragment newInstance(boolean solution) {
        AnswerCardFragment answerCardFragment = new AnswerCardFragment();
        answerCardFragment.setArguments(createEmbeddedArguments(solution));
        return answerCardFragment;
    }

    public final void bindSubmitListener() {
        submitView.setOnClickListener(v -> {
            confirmSubmit(getFbActivity(), exerciseController);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initAnswerCard();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks the view model up with the host activity as scope, the same call QuestionActivity
        // makes, so both work on one exercise and one set of answers.
        ExerciseViewModel exerciseViewModel = ViewModelProviders.ofActivity(getActivity()).get(ExerciseViewModel.class);
        this.exerciseController = exerciseViewModel;
        if (exerciseController.getExercise() != null) {
            bindSubmitListener();
        } else {
            // Only a successful load binds submit; a failed load leaves the button without a
            // listener.
            exerciseController.getStateEvents().observe(this, result -> {
                if (result.isSuccess()) {
                    bindSubmitListener();
                }
            });
        }
    }
}
