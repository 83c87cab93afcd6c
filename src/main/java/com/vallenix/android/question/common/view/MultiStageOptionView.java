/*
 * Lays out a multi-stage choice as one section per stage, each listing the children of the option
 * reached by following the first selection of every earlier stage. SelectionState keeps those
 * choices as child indices and converts to and from StageAnswer's string lists. renderOptions
 * rebuilds all sections from scratch and stops at the first stage with nothing to choose. In
 * editable mode a tap updates the state, drops deeper stages, rebuilds and reports the new
 * StageAnswer. In view-only mode buttons are colored against the reference selections and take no
 * taps.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.accessory.MultiStageOptionAccessory;
import com.vallenix.android.business.question.data.answer.StageAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.AnswerState;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.ClickLogFunction;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DimenUtils;
import androidx.core.content.res.ResourcesCompat;

public class MultiStageOptionView extends FbLinearLayout {
    /**
     * Receives the whole StageAnswer after each tap; while unset, taps still update the view but
     * report nothing.
     */
    public Consumer<StageAnswer> answerChangedCallback;

    public MultiStageOptionView(Context context) {
        super(context);
    }

    public MultiStageOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MultiStageOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        setOrientation(VERTICAL);
        // Draws dividers only between stage sections, not before the first or after the last.
        setShowDividers(FbLinearLayout.SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.member_container_divider, null));
    }

    /**
     * Per-stage selections as indices into that stage's section children, where the list position
     * is the stage number.
     */
    public static class SelectionState {
        public final MultiStageOptionAccessory accessory;
        public final List<List<Integer>> selections = new LinkedList<>();

        /**
         * A stage whose entries are all non-numeric becomes an empty list rather than being
         * dropped, so later stages keep their positions.
         */
        public SelectionState(MultiStageOptionAccessory accessory, StageAnswer answer) {
            this.accessory = accessory;
            if (answer == null || CollectionUtils.isEmpty(answer.getStageAnswers())) {
                return;
            }
            for (List<String> stage : answer.getStageAnswers()) {
                List<Integer> numbers = new LinkedList<>();
                for (String selection : stage) {
                    // An empty string passes isDigitsOnly, so it is excluded before parseInt.
                    if (!TextUtils.isEmpty(selection) && TextUtils.isDigitsOnly(selection)) {
                        numbers.add(Integer.parseInt(selection));
                    }
                }
                selections.add(numbers);
            }
        }

        /**
         * Inverse of the constructor: each index becomes its decimal string, and empty stages stay
         * empty.
         */
        public StageAnswer toStageAnswer() {
            StageAnswer answer = new StageAnswer();
            List<List<String>> stages = new LinkedList<>();
            for (List<Integer> selectionStage : selections) {
                List<String> stageAnswer = new LinkedList<>();
                for (Integer selection : selectionStage) {
                    stageAnswer.add(String.valueOf(selection));
                }
                stages.add(stageAnswer);
            }
            answer.setStageAnswers(stages);
            return answer;
        }

        /**
         * Null when that stage was never chosen; a stage may also exist but be empty.
         */
        @Nullable
        public List<Integer> getSelectionAt(int index) {
            if (selections.size() <= index) {
                return null;
            }
            return selections.get(index);
        }

        /**
         * Returns -1 for a missing or empty stage, which getOptionAt treats as out of range.
         */
        public int getFirstSelection(int index) {
            List<Integer> currentSelection = getSelectionAt(index);
            if (CollectionUtils.isEmpty(currentSelection)) {
                return -1;
            }
            return currentSelection.get(0);
        }

        /**
         * Follows the first selection of stages 0 to index-1 from the root, so index 0 gives the
         * root option. Example: with selections [[2],[0,1]], index 1 gives root child 2 and index
         * 2 gives that child's child 0. Any missing stage, childless option or out-of-range
         * selection gives null.
         */
        @Nullable
        public MultiStageOptionAccessory.Option getOptionAt(int index) {
            MultiStageOptionAccessory.Option option = accessory.getOption();
            for (int i = 0; i < index; i++) {
                if (CollectionUtils.isEmpty(selections)
                        || i >= selections.size()
                        || CollectionUtils.isEmpty(option.getOptions())) {
                    return null;
                }
                int firstSelection = getFirstSelection(i);
                if (firstSelection < 0 || firstSelection >= option.getOptions().size()) {
                    return null;
                }
                option = option.getOptions().get(firstSelection);
            }
            return option;
        }

        /**
         * Only an existing stage or the very next one can change; a larger index is ignored.
         */
        public void toggleSelection(int index, int selection, boolean multiSelection) {
            if (index > selections.size()) {
                return;
            }
            // Opening the next stage starts it with this single choice, whatever multiSelection
            // says.
            if (index == selections.size()) {
                List<Integer> newSelection = new LinkedList<>();
                newSelection.add(selection);
                selections.add(newSelection);
                return;
            }
            List<Integer> currentSelection = selections.get(index);
            if (multiSelection) {
                if (currentSelection.contains(selection)) {
                    // The cast selects List.remove(Object), removing this value rather than the
                    // element at that position.
                    currentSelection.remove((Integer) selection);
                } else {
                    currentSelection.add(selection);
                }
            } else {
                // In single-choice mode the new choice replaces whatever the stage held.
                currentSelection.clear();
                currentSelection.add(selection);
            }
            // Deeper stages were chosen under the old selection, so they are dropped even in
            // multi-selection mode. Example: [[1],[3]] after toggling 2 at stage 0 in single mode
            // becomes [[2]].
            while (selections.size() > index + 1) {
                selections.remove(index + 1);
            }
        }
    }

    /**
     * Inflates one stage section without attaching it; the caller adds it. The title is a blue
     * prefix chosen by multiSelection followed by the section text. Each child option becomes a
     * button styled by answerStateGetter for its index, and a null clickHandler leaves the buttons
     * without listeners.
     */
    public final View createSectionView(
            MultiStageOptionAccessory.Option section,
            boolean multiSelection,
            ClickLogFunction<Integer, AnswerState> answerStateGetter,
            Consumer<Integer> clickHandler
    ) {
        View sectionView = LayoutInflater.from(getContext()).inflate(R.layout.question_flow_option_section, this, false);

        TextView tv = sectionView.findViewById(R.id.step_content);
        SpanUtils span = new SpanUtils();
        span.append(multiSelection ? "(多选题)" : "(单选题)");
        span.setForegroundColor(getResources().getColor(R.color.fb_blue));
        span.append(section.getDesc());
        tv.setText(span.create());

        FbFlowLayout flowLayout = sectionView.findViewById(R.id.options_flow);
        for (int index = 0; index < section.getOptions().size(); index++) {
            MultiStageOptionAccessory.Option option = section.getOptions().get(index);
            RoundCornerButton button = (RoundCornerButton) LayoutInflater.from(getContext())
                    .inflate(R.layout.question_flow_option_item, flowLayout, false);
            button.withRadius(DimenUtils.dp(20));
            button.setText(option.getName());
            button.setTextSize(13);
            button.setPadding(DimenUtils.dp(12), DimenUtils.dp(11), DimenUtils.dp(12), DimenUtils.dp(11));
            button.setGravity(Gravity.CENTER);

            // Only unselected buttons get a border; the filled states set its width to 0.
            AnswerState state = answerStateGetter.apply(index);
            switch (state) {
                case incorrect:
                    button.withBackgroundColor(getResources().getColor(R.color.option_solution_bg_incorrect));
                    button.withBorderWidth(0);
                    button.setTextColor(getResources().getColor(R.color.fb_white));
                    break;
                case correct:
                    button.withBackgroundColor(getResources().getColor(R.color.option_solution_bg_correct));
                    button.withBorderWidth(0);
                    button.setTextColor(getResources().getColor(R.color.fb_white));
                    break;
                case selected:
                    button.withBackgroundColor(getResources().getColor(R.color.fb_blue));
                    button.withBorderWidth(0);
                    button.setTextColor(getResources().getColor(R.color.fb_white));
                    break;
                case unselected:
                default:
                    button.withBackgroundColor(getResources().getColor(R.color.content_bg));
                    button.withBorderColor(0xFFDEE2EA);
                    button.withBorderWidth(DimenUtils.dp(0.5f));
                    button.setTextColor(getResources().getColor(R.color.fb_black));
                    break;
            }

            flowLayout.addView(button);
            if (clickHandler != null) {
                button.setOnClickListener(v -> {
                    // Reports the position found by indexOf, which equals the loop index unless an
                    // equal option appears earlier in the list.
                    clickHandler.accept(section.getOptions().indexOf(option));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        return sectionView;
    }

    /**
     * Parses both answers into SelectionStates and renders from them; viewOnly true shows
     * correctness and leaves taps unhandled.
     */
    public void renderAnswers(
            MultiStageOptionAccessory accessory,
            StageAnswer userAnswer,
            StageAnswer referenceAnswer,
            boolean viewOnly
    ) {
        renderOptions(new SelectionState(accessory, userAnswer),
                new SelectionState(accessory, referenceAnswer),
                viewOnly);
    }

    /**
     * Clears and rebuilds every section. Each stage's section comes from getOptionAt on the user's
     * state, so the view shows as many stages as the user's choices reach, plus the next one if
     * that option has children.
     */
    public void renderOptions(
            SelectionState userSelectionState,
            SelectionState referenceSelectionState,
            boolean viewOnly
    ) {
        removeAllViews();
        for (int index = 0; ; index++) {
            MultiStageOptionAccessory.Option section = userSelectionState.getOptionAt(index);
            if (section == null || CollectionUtils.isEmpty(section.getOptions())) {
                break;
            }
            List<Integer> currentStageUserSelection = userSelectionState.getSelectionAt(index);
            List<Integer> currentStageReferenceSelection = referenceSelectionState.getSelectionAt(index);
            // Lambdas need an effectively final copy of the loop index.
            int finalIndex = index;
            // Maps an option index to its look. In view-only mode an option picked by both is
            // correct only if every earlier stage's first pick matches the reference, and is
            // otherwise incorrect. A user-only pick is incorrect, and a reference-only pick stays
            // unselected. In editable mode any user pick is simply selected.
            ClickLogFunction<Integer, AnswerState> f = i -> {
                if (viewOnly) {
                    if (CollectionUtils.isNotEmpty(currentStageReferenceSelection)
                            && currentStageReferenceSelection.contains(i)
                            && CollectionUtils.isNotEmpty(currentStageUserSelection)
                            && currentStageUserSelection.contains(i)) {
                        for (int j = 0; j < finalIndex; j++) {
                            if (userSelectionState.getFirstSelection(j) != referenceSelectionState.getFirstSelection(j)) {
                                return AnswerState.incorrect;
                            }
                        }
                        return AnswerState.correct;
                    }
                    if (CollectionUtils.isNotEmpty(currentStageUserSelection) && currentStageUserSelection.contains(i)) {
                        return AnswerState.incorrect;
                    }
                } else {
                    if (CollectionUtils.isNotEmpty(currentStageUserSelection) && currentStageUserSelection.contains(i)) {
                        return AnswerState.selected;
                    }
                }
                return AnswerState.unselected;
            };
            // Multi-selection follows the size of the reference answer's stage, in editable mode
            // as well.
            boolean isMultiSelection;
            if (CollectionUtils.isNotEmpty(currentStageReferenceSelection)
                    && currentStageReferenceSelection.size() > 1) {
                // reference answer selection larger than 1
                isMultiSelection = true;
            } else {
                isMultiSelection = false;
            }
            // a stage whose options lead to further stages allows only one choice
            for (MultiStageOptionAccessory.Option child : section.getOptions()) {
                if (CollectionUtils.isNotEmpty(child.getOptions())) {
                    isMultiSelection = false;
                }
            }
            boolean singleSelection = !isMultiSelection;
            addView(createSectionView(section, isMultiSelection, f,
                    viewOnly ? null : i -> {
                        // Toggles, then rebuilds every section because deeper stages may now
                        // differ or vanish, and only then reports the new answer.
                        userSelectionState.toggleSelection(finalIndex, i, !singleSelection);
                        renderOptions(userSelectionState, referenceSelectionState, viewOnly);

                        if (answerChangedCallback != null) {
                            answerChangedCallback.accept(userSelectionState.toStageAnswer());
                        }
                    }));
        }
    }

    public void setOnAnswerChangedCallback(Consumer<StageAnswer> callback) {
        answerChangedCallback = callback;
    }
}
