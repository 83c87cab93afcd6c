/*
 * Renders a stem-choice question whose answer is the set of blanks the user taps in the rich text
 * of the description panel. The description panel and the option panel are added to the content
 * layout through QuestionContentHelper callbacks. BlankSelector restores the saved selection and
 * styles each blank as FOCUS or IDLE. On each tap it toggles the tapped blank and saves the whole
 * current selection as a new EnumAnswer.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.Consumer;
import unnamed.BlankQuestionElement;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.QuestionContentHelper;
import unnamed.SelectableBlock;
import unnamed.ViewUtils;
import unnamed.UbbNode;

public class StemChoiceFragment extends BaseQuestionFragment {

    public LinearLayout contentLayout;
    /**
     * Final and reused across fills, so a rebind clears and reloads its set instead of replacing
     * the selector.
     */
    public final BlankSelector blankSelector = new BlankSelector();

    public static boolean isStemChoice(Question question) {
        return question.getType() == 77;
    }

    public static StemChoiceFragment newInstance(long questionId, String episodeId) {
        StemChoiceFragment f = new StemChoiceFragment();
        f.setArguments(createArguments(questionId, episodeId));
        return f;
    }

    @Override
    public void fillQuestionContent(LinearLayout contentLayout, Question question, Answer answer) {
        QuestionContentHelper renderHelper = new QuestionContentHelper(question, questionProvider);
        // Blanks are bound only after the description panel has been added and given its margins.
        renderHelper.addDescPanel(contentLayout, this, (panel) -> {
            DensityUtils.dp2px(10.0F);
            ViewUtils.addMatchWidthWrapHeightView(contentLayout, panel);
            ViewUtils.setMargins(panel, DensityUtils.dp2px(20.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(20.0F), 0);

            // An answer that is not an EnumAnswer is treated as no answer, so every blank starts
            // IDLE.
            blankSelector.bindBlanks(panel.getUbbView(),
                    (answer instanceof EnumAnswer) ? (EnumAnswer) answer : null,
                    (ans) -> questionProvider.saveAnswer(question.id, ans));
        });

        renderHelper.addOptionPanel(contentLayout, (panel) -> {
            // addOptionPanel may hand back null when the question has no extra view, and then
            // nothing is added.
            if (panel == null) {
                return;
            }
            // The option panel gets a 10 dp top margin and 20 dp side margins, and no bottom
            // margin.
            int marginTop = DensityUtils.dp2px(10.0F);
            ViewUtils.addMatchWidthWrapHeightView(contentLayout, panel);
            ViewUtils.setMargins(panel, DensityUtils.dp2px(20.0F), marginTop, DensityUtils.dp2px(20.0F), 0);
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = new LinearLayout(container.getContext());
        return contentLayout;
    }

    @Override
    public LinearLayout getContainer() {
        return contentLayout;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    public static class BlankSelector {
        /**
         * Holds the ids of the selected blank elements. The HashSet drops duplicate ids and keeps
         * no order, so a saved id array may list them in any order.
         */
        public final Set<String> selectedBlanks = new HashSet<>();

        public void bindBlanks(UbbView ubbView, EnumAnswer answer, Consumer<Answer> answerCallback) {
            // Cleared first, so a rebind drops any earlier selection instead of merging it with
            // the new answer.
            selectedBlanks.clear();
            if (answer != null && CollectionUtils2.isNotEmpty(answer.getBlanks())) {
                selectedBlanks.addAll(Arrays.asList(answer.getBlanks()));
            }

            // Only nodes that are BlankQuestionElement get styled; any other node returned for
            // "fblank" is skipped.
            for (UbbNode node : ubbView.parseElements("fblank")) {
                if (!(node instanceof BlankQuestionElement)) {
                    continue;
                }
                BlankQuestionElement blank = (BlankQuestionElement) node;
                String key = blank.getElement().getId();
                blank.setBlankStyle(selectedBlanks.contains(key) ? BlankStyle.FOCUS : BlankStyle.IDLE);
            }
            // The listener returns dirty to the view. A tap on text outside any blank returns
            // false and saves nothing.
            ubbView.setElementClickListener((SelectableBlock block, int innerIndex, int innerOffset) -> {
                boolean dirty = toggleBlank(selectedBlanks, block.getOwner());
                if (dirty) {
                    if (answerCallback != null) {
                        // The saved answer is a snapshot of the whole current set. For example,
                        // with blanks b1 and b2 selected, a tap on b2 saves an answer holding only
                        // b1.
                        String[] ids = new String[selectedBlanks.size()];
                        selectedBlanks.toArray(ids);
                        EnumAnswer enumAnswer = new EnumAnswer();
                        enumAnswer.setBlanks(ids);
                        answerCallback.accept(enumAnswer);
                    }
                    // Requests a redraw so the style change made in toggleBlank shows up.
                    ubbView.postInvalidate();
                }
                return dirty;
            });
        }


        /**
         * Climbs from the tapped node through getParent until it reaches a blank, so a tap on text
         * inside a blank counts for that blank. It then flips the blank's id in selected together
         * with its style and returns true.
         */
        public final boolean toggleBlank(Set<String> selected, UbbNode hit) {
            // Walk up to the enclosing blank element
            while (hit != null && !(hit instanceof BlankQuestionElement)) {
                hit = hit.getParent();
            }
            // After the loop, hit is either null or a blank, so this check returns false when no
            // blank encloses the tapped node.
            if (!(hit instanceof BlankQuestionElement)) {
                return false;
            }

            BlankQuestionElement blank = (BlankQuestionElement) hit;
            String key = blank.getElement().getId();
            if (selected.contains(key)) {
                selected.remove(key);
                blank.setBlankStyle(BlankStyle.IDLE);
            } else {
                selected.add(key);
                blank.setBlankStyle(BlankStyle.FOCUS);
            }
            return true;
        }
    }
}
