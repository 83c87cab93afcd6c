/*
 * Blank-filling question fragment that supplies a factory packing the question id and solution
 * string into arguments, plus a fixed default answer type for the base class.
 */
package com.vallenix.android.shenlun.trainingcamp.question;

import android.os.Bundle;

import com.vallenix.android.question.common.fragment.BaseBlankFillingFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;

public class BlankFillingFragment extends BaseBlankFillingFragment {

    public static BlankFillingFragment newInstance5(long questionId, String solutionString) {
        BlankFillingFragment fragment = new BlankFillingFragment();
        // Arguments are built here because a fragment's arguments must be set before it is
        // attached.
        Bundle arguments = BaseQuestionFragment.createArguments(questionId, solutionString);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getDefaultAnswerType() {
        return 210;
    }

}
