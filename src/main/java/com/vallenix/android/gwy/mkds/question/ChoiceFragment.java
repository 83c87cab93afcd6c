/*
 * Choice question page for the mock exam. After the base class lays out the question, its
 * visibility is tied to the exam status kept by the shared ExerciseViewModel. That status is
 * applied once now if known, and again on each change.
 */
package com.vallenix.android.gwy.mkds.question;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;

public class ChoiceFragment extends BaseChoiceFragment {

    public static ChoiceFragment newInstance(long questionId, String tiCourse) {
        ChoiceFragment fragment = new ChoiceFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(questionId, tiCourse));
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout contentLayout, Question question, Answer answer) {
        super.fillQuestionContent(contentLayout, question, answer);
        // The cast requires questionProvider to be an ExerciseViewModel.
        ExerciseViewModel view = (ExerciseViewModel) questionProvider;
        view.statusData.observe(this, this::onStatusChanged);
        // Skipped while no status has been posted yet, since a null Integer cannot be passed as
        // int.
        if (view.statusData.getValue() != null) {
            onStatusChanged(view.statusData.getValue());
        }

    }

    public final void onStatusChanged(int status) {
        // Only status 20 passes true, so every other status hides the content.
        onVisibilityChanged(20 == status);
    }
}
