/*
 * Renders questions of type 85 or 86 as an optional description, an option panel and a
 * staged-choice view, and saves each change through questionProvider under questionId. When the
 * correct answer is an AnswerSet, a MultiStageOptionGroupView shows it; otherwise a single
 * MultiStageOptionView compares the user's StageAnswer with the correct one. In the single-view
 * case, the host's page index moves to the next question once the user has answered every stage
 * and the last correct stage holds exactly one choice. createView only builds the empty
 * LinearLayout that getContainer returns.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.MultiStageOptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.StageAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.MultiStageOptionGroupView;
import com.vallenix.android.question.common.view.MultiStageOptionView;

import java.util.List;

import unnamed.AccessoryUtils;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.PageIndexHolder;
import unnamed.QuestionContentHelper;
import unnamed.ViewUtils;

public class MultiStageOptionFragment extends BaseQuestionFragment {

    public LinearLayout containerLayout;

    public static boolean isMultiStageOption(Question question) {
        return question.getType() == 85
                || question.getType() == 86;
    }

    public static Fragment newInstance(long questionId, String entrance) {
        MultiStageOptionFragment fragment = new MultiStageOptionFragment();
        Bundle args = BaseQuestionFragment.createArguments(questionId, entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fillQuestionContent(LinearLayout qContainer, Question question, Answer answer) {
        QuestionContentHelper contentHelper = new QuestionContentHelper(question, questionProvider);

        // The description panel is added only when the content is not empty markup; it gets a 17dp
        // top margin.
        if (!Solution.isEmptyUbb(question.content)) {
            contentHelper.addDescPanel(qContainer, this, view -> {
                int descPanelMarginTop = DensityUtils.dp(17f);
                int optionsMarginTop = DensityUtils.dp(15);
                ViewUtils.addMatchWidthWrapHeightView(qContainer, view);
                ViewUtils.setMargins(view, DensityUtils.dp(20), descPanelMarginTop, DensityUtils.dp(20), 0);
            });
        }
        // The option panel callback may receive null, in which case nothing is added.
        contentHelper.addOptionPanel(qContainer, view -> {
            if (view == null) return;
            int descPanelMarginTop = DensityUtils.dp(10);
            int optionsMarginTop = DensityUtils.dp(15);
            ViewUtils.addMatchWidthWrapHeightView(qContainer, view);
            ViewUtils.setMargins(view, DensityUtils.dp(20), descPanelMarginTop, DensityUtils.dp(20), 0);
        });
        // The accessory of type 113 supplies the options for either view.
        MultiStageOptionAccessory accessory = (MultiStageOptionAccessory) AccessoryUtils.findByType(question.getAccessories(), 113);
        // The view is chosen by the class of the correct answer; in this branch the user's answer
        // is cast to AnswerSet, so it is expected to be an AnswerSet or null.
        if (question.getCorrectAnswer() instanceof AnswerSet) {
            MultiStageOptionGroupView optionGroupView = new MultiStageOptionGroupView(qContainer.getContext());
            ViewUtils.addMatchWidthWrapHeightView(qContainer, optionGroupView);
            optionGroupView.setupOptions(accessory, (AnswerSet) answer, (AnswerSet) question.getCorrectAnswer(), false);
            optionGroupView.setOnAnswerChangedCallback(answerSet -> {
                questionProvider.saveAnswer(questionId, answerSet);
            });
        } else {
            MultiStageOptionView optionView = new MultiStageOptionView(qContainer.getContext());
            ViewUtils.addMatchWidthWrapHeightView(qContainer, optionView);
            // In this branch the correct answer is treated as a StageAnswer.
            final StageAnswer correctAnswer = (StageAnswer) question.getCorrectAnswer();
            MultiStageOptionView.SelectionState userStates = new MultiStageOptionView.SelectionState(accessory,
                    answer instanceof StageAnswer ? (StageAnswer) answer : null);
            MultiStageOptionView.SelectionState correctStates = new MultiStageOptionView.SelectionState(accessory,
                    correctAnswer);
            optionView.renderOptions(userStates, correctStates, false);
            optionView.setOnAnswerChangedCallback(userStageAnswer -> {
                // Example: if the correct answer has 3 stages and the last is ["B"], then a user
                // answer that reaches 3 stages sets the page index to this question's index + 1;
                // if the last stage holds two choices, the page does not move.
                if (CollectionUtils.isNotEmpty(correctAnswer.getStageAnswers())) {
                    final int stageCount = correctAnswer.getStageAnswers().size();
                    final List<String> finalCorrectStage = correctAnswer.getStageAnswers().get(stageCount - 1);
                    final boolean hasFinalSingleCorrectAnswer = CollectionUtils.isNotEmpty(finalCorrectStage) && finalCorrectStage.size() == 1;
                    if (hasFinalSingleCorrectAnswer && userStageAnswer != null
                            && userStageAnswer.getStageAnswers().size() == stageCount) { //选完最后一级答案，下滑
                        PageIndexHolder pageIndexHolder = getQuestionHost();
                        if (pageIndexHolder != null) {
                            pageIndexHolder.setIndex(questionProvider.indexOfQuestion(question.id) + 1);
                        }
                    }
                }
                // The answer is saved on every change, including after a page move.
                questionProvider.saveAnswer(questionId, userStageAnswer);
            });
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource is used; the fragment's whole view is this container.
        containerLayout = new LinearLayout(container.getContext());
        return containerLayout;
    }

    @Override
    public LinearLayout getContainer() {
        return containerLayout;
    }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }
}
