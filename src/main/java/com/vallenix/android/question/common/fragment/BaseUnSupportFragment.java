/*
 * Shows a question the app cannot take answers for. It renders the question description panel with
 * locally stored marks, then a gray notice below it. Both views get the same 20dp side margins and
 * 15dp top margin.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import unnamed.DensityUtils;
import unnamed.DimenUtils;
import unnamed.QuestionFragmentHelper;
import unnamed.UbbViewFactory;
import unnamed.ViewUtils;

public class BaseUnSupportFragment extends BaseQuestionFragment {

    public LinearLayout rootView;

    public static BaseUnSupportFragment newInstance(long questionId, String answerReportKeypointData) {
        BaseUnSupportFragment fragment = new BaseUnSupportFragment();
        Bundle args = createArguments(questionId, answerReportKeypointData);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void fillQuestionContent(LinearLayout view, Question question, Answer answer) {
        // Shared 15dp top margin for both views.
        int dp15 = DensityUtils.dpToPx(15);
        // Marks are stored locally under a key derived from the question id, so they are separate
        // for each question.
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
        QuestionDescPanel questionPanel = new QuestionDescPanel(getContext());
        QuestionFragmentHelper.of(this).bindDescPanel(questionPanel, question);
        questionPanel.bindQuestion(question, markProcessor,
                UbbViewFactory.createScrollView(view));
        ViewUtils.addMatchWidthWrapHeightView(view, questionPanel);
        ViewUtils.setMargins(questionPanel, DensityUtils.dpToPx(20), dp15, DensityUtils.dpToPx(20), 0);

        TextView unSupportTv = new TextView(getContext());
        // Fixed notice telling the user this question cannot be answered here, and that the answer
        // and explanation can be checked after submitting.
        unSupportTv.setText("本题不支持作答，可在交卷后核对答案并查看解析");
        // The size is converted from sp to pixels and set in pixel units, so it scales with the
        // user's font setting.
        unSupportTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.spToPx(getContext(), 13));
        unSupportTv.setTextColor(getResources().getColor(R.color.fb_gray));
        ViewUtils.addMatchWidthWrapHeightView(view, unSupportTv);
        ViewUtils.setMargins(unSupportTv, DensityUtils.dpToPx(20), dp15, DensityUtils.dpToPx(20), 0);
    }

    /**
     * No interactive views, so visibility changes need no handling.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new LinearLayout(container.getContext());
        return rootView;
    }

    @Override
    public LinearLayout getContainer() {
        return rootView;
    }
}
