/*
 * Shows a choice question with its own submit button. createView places a new LinearLayout,
 * assigned to rootLayout, inside the submit container's content area. The button flushes the
 * answer sync, and ExerciseActivity turns the resulting save state into the move to the next
 * question.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.ToastUtils;

public class ManualSubmitChoiceFragment extends BaseChoiceFragment {

    public View submitButton;

    /**
     * The unsure flag is stored under key.question.unsure.enable next to the question id and sheet
     * name; the timed pager always passes false.
     */
    public static ManualSubmitChoiceFragment newInstance(long questionId, String sheetName, boolean enableUnsure) {
        ManualSubmitChoiceFragment fragment = new ManualSubmitChoiceFragment();
        Bundle args = BaseQuestionFragment.createArguments(questionId, sheetName);
        args.putBoolean("key.question.unsure.enable", enableUnsure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View container = inflater.inflate(R.layout.exercise_question_submit_container, parent, false);
        ViewGroup contentContainer = container.findViewById(R.id.practice_content);
        rootLayout = new LinearLayout(parent.getContext());
        contentContainer.addView(rootLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        submitButton = container.findViewById(R.id.practice_submit);
        submitButton.setOnClickListener(v -> {
            // With no option chosen, only a prompt is shown and nothing is sent; otherwise flush
            // sends the queued answers.
            if (CollectionUtils2.isEmpty(optionPanel.getChoices())) {
                ToastUtils.show("请选择答案再提交");
            } else {
                questionProvider.getAnswerSync().flush();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return container;
    }
}
