package com.vallenix.android.gwy.question.practice;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import unnamed.AccessoryUtils;
import unnamed.DensityUtils;
import unnamed.QuestionTypes;
import unnamed.SolutionViewModel;
import unnamed.ViewUtils;

/**
 * A question practised again: a choice question not answered yet shows its stem and options to
 * pick; once picked (and for every other question) it is shown with its solution. The answer is
 * kept by the host's SolutionViewModel, and single choice answers move the host on to the next
 * question.
 */
public class PracticeFragment extends BaseSolutionFragment {

    @Override
    public void render(Solution solution, UserAnswer userAnswer) {
        if (solution == null || getContext() == null) {
            return;
        }
        renderContent(contentView, solution, userAnswer);
    }

    public void renderContent(LinearLayout container, Solution solution, UserAnswer userAnswer) {
        boolean answered = userAnswer != null && userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered();
        if (answered || !QuestionTypes.isChoice(solution.type)) {
            renderAnswered(container, solution, userAnswer);
        } else {
            renderQuestion(container, solution);
        }
    }

    /** The page with the solution and, when there is one, the user's answer marked. */
    public void renderAnswered(LinearLayout container, Solution solution, UserAnswer userAnswer) {
        super.render(solution, userAnswer);
    }

    public final void renderQuestion(LinearLayout container, Solution solution) {
        container.removeAllViews();
        int side = DensityUtils.dpToPx(20);
        int top = DensityUtils.dpToPx(15);

        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.LocalMarkStore(QuestionDescPanel.getDescKey(solution.id)));
        descPanel.bindQuestion(solution, markProcessor, scrollView);
        ViewUtils.addMatchWidthWrapHeightView(container, descPanel);
        ViewUtils.setMargins(descPanel, side, top, side, 0);

        OptionPanel optionPanel = OptionPanel.createPanel(getContext(), solution.type);
        optionPanel.bindOptions(solution.type, AccessoryUtils.getOptions(solution.accessories), null);
        optionPanel.setChoiceChangedListener(choices -> {
            if (choices == null || choices.length == 0 || QuestionTypes.isMultiChoice(solution.type)) {
                return;
            }
            onAnswered(solution, choices);
        });
        ViewUtils.addMatchWidthWrapHeightView(container, optionPanel);
        ViewUtils.setMargins(optionPanel, 0, top, 0, 0);
    }

    public final void onAnswered(Solution solution, int[] choices) {
        UserAnswer userAnswer = new UserAnswer(solution.type, (int) questionId, 0);
        userAnswer.answer = new ChoiceAnswer(choices);
        if (getActivity() instanceof BasePracticeActivity) {
            BasePracticeActivity host = (BasePracticeActivity) getActivity();
            SolutionViewModel viewModel = host.getSolutionViewModel();
            viewModel.setUserAnswer(questionId, userAnswer);
            renderAnswered(contentView, solution, userAnswer);
            boolean right = solution.correctAnswer != null && solution.correctAnswer.isCorrect(userAnswer.answer);
            if (right) {
                host.updateFavorite(true, questionId);
            }
        } else {
            renderAnswered(contentView, solution, userAnswer);
        }
    }
}
