/*
 * Blank-filling question page for the mock exam that shows or hides its content by the exam status
 * held in the shared ExerciseViewModel. After the base class fills the content, it applies the
 * current status if one exists and observes later changes.
 */
package com.vallenix.android.gwy.mkds.question;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.fragment.BaseBlankFillingFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;

public class BlankFillingFragment extends BaseBlankFillingFragment {

    public static BlankFillingFragment newInstance(long questionId, String tiCourse) {
        BlankFillingFragment fragment = new BlankFillingFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(questionId, tiCourse));
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout contentLayout, Question question, Answer answer) {
        super.fillQuestionContent(contentLayout, question, answer);
        // questionProvider must be an ExerciseViewModel; otherwise the cast throws.
        ExerciseViewModel view = (ExerciseViewModel) questionProvider;
        view.statusData.observe(this, this::onStatusChanged);
        // statusData stays empty until the first status request posts, so this check avoids
        // unboxing null into the int parameter.
        if (view.statusData.getValue() != null) {
            onStatusChanged(view.statusData.getValue());
        }
    }

    public final void onStatusChanged(int status) {
        // Status 20 shows the content; any other value, 990 included, hides it.
        onVisibilityChanged(20 == status);
    }
}
