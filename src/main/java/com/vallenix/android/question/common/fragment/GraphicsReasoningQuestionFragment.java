/*
 * Renders one graphics-reasoning question into a plain LinearLayout that the fragment builds in
 * code. fillQuestionContent writes the question description first, then picks an interactive view
 * by the numeric question type and adds it below the description. Each view is loaded from an SVG
 * accessory found by accessory type. Each change the learner makes is passed to
 * questionProvider.saveAnswer under the question id. The translation view can also move the host's
 * page index to the next question. Types other than 74, 75 and 76 show only the description.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.SingleSVGAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationReasoningSVGAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.SymmetryLineAnswer;
import com.vallenix.android.question.common.view.graphics.OddLinesQuestionView;
import com.vallenix.android.question.common.view.graphics.SymmetryLineQuestionView;
import com.vallenix.android.question.common.view.graphics.TranslationReasoningQuestionView;

import unnamed.AccessoryUtils;
import unnamed.PageIndexHolder;
import unnamed.QuestionContentHelper;
import unnamed.ViewUtils;

/**
 * Display a question specific for graphics reasoning.
 */

public class GraphicsReasoningQuestionFragment extends BaseQuestionFragment {

    /**
     * Builds arguments through the shared BaseQuestionFragment helper, so the question id and ti
     * follow the same format as every other question fragment.
     */
    public static GraphicsReasoningQuestionFragment newInstance(long questionId, String ti) {
        GraphicsReasoningQuestionFragment fragment = new GraphicsReasoningQuestionFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(questionId, ti));
        return fragment;
    }

    public LinearLayout rootLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null because its context is used. The same LinearLayout is handed
        // back by getContainer, so content is filled into this root view.
        this.rootLayout = new LinearLayout(container.getContext());
        return this.rootLayout;
    }

    /**
     * Intentionally empty, since this fragment has no input bar or other state that depends on
     * being on screen.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public LinearLayout getContainer() {
        return this.rootLayout;
    }

    /**
     * The description is rendered before the switch, so the graphic view is always added after it.
     * For type 74 the answer must be null or a BlankFillingAnswer, because the cast is unchecked
     * and any other answer type throws.
     */
    @Override
    public void fillQuestionContent(LinearLayout container, Question question, Answer answer) {
        QuestionContentHelper.renderQuestionDesc(this, container, question, questionProvider);

        switch (question.type) {
            case 75:
                addSymmetryLineView(container, question, answer);
                break;
            case 76:
                addOddLinesView(container, question, answer);
                break;
            case 74:
                addTranslationReasoningView(container, question, (BlankFillingAnswer) answer);
                break;
            default:
                break;
        }
    }

    /**
     * The view is added before the accessory lookup. Without a type-109 accessory, the empty view
     * stays in the container and no answer callback is set.
     */
    public final void addOddLinesView(LinearLayout container, Question question, Answer answer) {
        OddLinesQuestionView oddLinesQuestionView = new OddLinesQuestionView(container.getContext());
        ViewUtils.addMatchWidthWrapHeightView(container, oddLinesQuestionView);

        SingleSVGAccessory svgAccessory = AccessoryUtils.findGenericByType(question
                .getAccessories(), 109);
        if (svgAccessory == null) {
            return;
        }
        // A previous answer that is not a ChoiceAnswer, including null, is passed as null, so the
        // view starts without a preselected choice.
        oddLinesQuestionView.load(svgAccessory.getSvg(), answer instanceof ChoiceAnswer ? (ChoiceAnswer) answer : null, null);
        oddLinesQuestionView.setOnAnswerChangeCallback(answer1 -> questionProvider.saveAnswer(question.id, answer1));
    }

    /**
     * Follows the same order as the odd-lines view: add the view, find accessory 109, then stop
     * early if it is absent, leaving an empty view with no callback.
     */
    public final void addSymmetryLineView(LinearLayout container, Question question, Answer answer) {
        SymmetryLineQuestionView symmetryLineQuestionView = new
                SymmetryLineQuestionView(container.getContext());
        ViewUtils.addMatchWidthWrapHeightView(container, symmetryLineQuestionView);

        SingleSVGAccessory svgAccessory = AccessoryUtils.findGenericByType(question
                .getAccessories(), 109);
        if (svgAccessory == null) {
            return;
        }

        // Only a SymmetryLineAnswer is handed to the view. Any other answer type is replaced by
        // null.
        symmetryLineQuestionView.showAnswer(svgAccessory.getSvg(), answer instanceof SymmetryLineAnswer ? (SymmetryLineAnswer) answer : null);
        symmetryLineQuestionView.setOnAnswerChangeCallback(answer1 -> questionProvider.saveAnswer(question.id, answer1));
    }

    /**
     * Uses accessory type 108 rather than 109, and takes the answer already cast by
     * fillQuestionContent.
     */
    public final void addTranslationReasoningView(LinearLayout container, Question question,
            BlankFillingAnswer answer) {
        TranslationReasoningQuestionView questionView = new TranslationReasoningQuestionView
                (container.getContext());
        ViewUtils.addMatchWidthWrapHeightView(container, questionView);

        TranslationReasoningSVGAccessory svgAccessory = AccessoryUtils.findGenericByType(question
                .getAccessories(), 108);
        if (svgAccessory == null) {
            return;
        }

        // The callback is registered before bindAccessory, so it is already in place while the
        // accessory is being bound. The next index is computed from the provider, not stored: a
        // question at index 3 sets the host to 4. With no host, nothing happens.
        questionView.setNextQuestionCallback(() -> {
            PageIndexHolder host = getQuestionHost();
            if (host != null) {
                host.setIndex(questionProvider.indexOfQuestion(question.id) + 1);
            }
        });
        questionView.bindAccessory(svgAccessory, answer);
        questionView.setOnAnswerChangeCallback(answer1 -> questionProvider.saveAnswer(question.id, answer1));
    }
}
