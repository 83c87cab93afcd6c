/*
 * Builds a vertical list of answer rows for single-choice, multiple-choice and true/false
 * questions, and tracks an IDLE, SELECT or EXCLUDE state for each option while the user answers.
 * createPanel picks a concrete panel from the numeric option type. The caller then uses
 * bindOptions to build interactive rows, or bindSolutions to build read-only rows that compare the
 * user's answer with the correct one. Click and long-click listeners write into the shared states
 * array, repaint the touched row through StateView, and report changes to the two listeners.
 * getChoices derives the current selection as zero-based indexes, or null when nothing is
 * selected.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.question.common.view.OptionButton.SolutionState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListUtils;
import unnamed.ChoiceAnswerUtils;
import unnamed.QuestionTypes;

import static com.vallenix.android.question.common.view.OptionButton.QuestionState.EXCLUDE;
import static com.vallenix.android.question.common.view.OptionButton.QuestionState.IDLE;
import static com.vallenix.android.question.common.view.OptionButton.QuestionState.SELECT;

/**
 * 一组 option 按钮,支持长按、单击事件,可设定 state;
 * 单击单选类型用来作答，实时回调已选情况;
 * 长按用来做排除项;
 * 排除项不可选中，选中后再长按排除会取消已选中的项;
 * <p>
 * State Change:
 * IDLE->SELECT->IDLE
 * IDLE<->EXCLUDE
 * IDLE->SELECT->EXCLUDE->IDLE
 */

public abstract class OptionPanel extends FbLinearLayout {
    /**
     * Per-option state, indexed by option position; a null entry is read as IDLE. bindOptions sets
     * it either to the caller's array or to a fresh array of nulls, so clicks write into the
     * caller's array when one was passed in.
     */
    public QuestionState[] states;
    /**
     * Receives the result of getChoices whenever a handler changes which options are SELECT; it
     * may be null.
     */
    public ChoiceChangeListener choiceListener;
    /**
     * Receives the live states array after a handler changes an option; it may be null.
     */
    public StateChangeListener stateListener;

    public OptionPanel(Context context) {
        super(context);
        // Options are stacked top to bottom, one child row per option, in option order.
        setOrientation(VERTICAL);
    }

    public void setChoiceChangedListener(ChoiceChangeListener choiceChangedListener) {
        this.choiceListener = choiceChangedListener;
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateListener = stateChangeListener;
    }

    /**
     * Rebuilds the rows for answering. states may be null or empty, and then every option starts
     * as IDLE.
     */
    public abstract void bindOptions(int optionType, String[] options, QuestionState[] states);

    /**
     * Rebuilds read-only rows showing each option's SolutionState. userAnswer may be null for an
     * unanswered question, but correctAnswer is read without a null check.
     */
    public abstract void bindSolutions(int optionType, String[] options,
                                       ChoiceAnswer userAnswer,
                                       ChoiceAnswer correctAnswer);

    /**
     * Returns the zero-based indexes of the selected options, or null when none is selected.
     */
    public abstract int[] getChoices();

    /**
     * Returns null for an option type that is not single choice, multiple choice or true/false.
     */
    public static OptionPanel createPanel(Context context, int optionType) {
        if (QuestionTypes.isSingleChoice(optionType)) {
            return new SingleOptionNormalPanel(context);
        } else if (QuestionTypes.isMultiChoice(optionType)) {
            return new MultiOptionPanel(context);
        } else if (QuestionTypes.isTrueOrFalse(optionType)) {
            return new TrueFalseOptionPanel(context);
        }
        return null;
    }

    /**
     * A null or empty array, or a null entry, yields IDLE, so states from an unanswered question
     * can be passed straight in; a non-empty array must cover index.
     */
    public static QuestionState getQuestionState(QuestionState[] states, int index) {
        if (CollectionUtils.isEmpty(states) || states[index] == null) {
            return   QuestionState.IDLE;
        } else {
            return states[index];
        }
    }

    /**
     * Classifies one option by whether its index appears among the user's parsed choices and among
     * the correct choices. Example: with correct choices {1} and user choices {2}, index 1 gives
     * CORRECT, index 2 gives INCORRECT and index 0 gives UNSELECTED_OPTION_PANEL.
     */
    public static SolutionState getSolutionState(int index, ChoiceAnswer userAnswer, ChoiceAnswer correctAnswer) {
        int[] correctChoices = ChoiceAnswerUtils.parseChoices(correctAnswer.getChoice());
        // A missing user answer counts as no choices, so every option is treated as unselected.
        int[] userChoices = new int[0];
        if (userAnswer != null) {
            userChoices = ChoiceAnswerUtils.parseChoices(userAnswer.getChoice());
        }

        boolean selected = false;
        for (int userChoice : userChoices) {
            if (userChoice == index) {
                selected = true;
                break;
            }
        }

        boolean correct = false;
        for (int correctChoice : correctChoices) {
            if (index == correctChoice) {
                correct = true;
                break;
            }
        }

        // Multi-answer case: a picked option is CORRECT or INCORRECT, and a correct option that
        // was not picked is marked separately. Example: correct {0,2} and user {0,1} give 0
        // CORRECT, 1 INCORRECT, 2 MULTI_CORRECT_UNSELECTED and 3 UNSELECTED_OPTION_PANEL.
        if (correctChoices.length > 1) {
            if (selected) {
                return correct ? SolutionState.SOLUTION_STATE_CORRECT
                        : SolutionState.SOLUTION_STATE_INCORRECT;
            } else {
                return correct ? SolutionState.SOLUTION_STATE_MULTI_CORRECT_UNSELECTED
                        : SolutionState.SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
            }
        } else {
            // Single-answer case: the correct option is CORRECT whether or not it was picked, so
            // an unanswered question still marks it.
            if (correct) {
                return SolutionState.SOLUTION_STATE_CORRECT;
            } else {
                return selected ? SolutionState.SOLUTION_STATE_INCORRECT
                        : SolutionState.SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
            }
        }
    }

    public static OptionType getOptionType(int optionType) {
        return optionTypeOf(optionType);
    }

    /**
     * Maps the numeric type to OptionType and falls back to SINGLE for anything it does not
     * recognize, whereas createPanel returns null.
     */
    public static OptionType optionTypeOf(int optionType) {
        if (QuestionTypes.isSingleChoice(optionType)) {
            return OptionType.SINGLE;
        } else if (QuestionTypes.isMultiChoice(optionType)) {
            return OptionType.MULTI;
        } else if (QuestionTypes.isTrueOrFalse(optionType)) {
            return OptionType.TRUE_OR_FALSE;
        }
        return OptionType.SINGLE;
    }

    /**
     * Single-choice panel whose rows are lettered from A in option order. Child index equals
     * option index, and getItemView relies on that.
     */
    public static class SingleOptionNormalPanel extends SingleOptionPanel {
        public SingleOptionNormalPanel(Context context) {
            super(context);
            // Lets the option rows draw outside their own bounds and into this panel's padding.
            this.setClipChildren(false);
            this.setClipToPadding(false);
        }

        @Override
        public View getItemView(int index) {
            return getChildAt(index);
        }

        @Override
        public void bindOptions(int optionType, String[] options, QuestionState[] states) {
            // Old rows are removed before the empty check, so empty options leave the panel blank
            // with states and selectedIndex unchanged.
            this.removeAllViews();

            // do return for empty options
            if (CollectionUtils.isEmpty(options)) {
                return;
            }

            // Sets states and selectedIndex before any rows exist, so the listeners bound below
            // work on the fresh array.
            super.bindOptions(optionType, options, states);

            // construct option item
            for (int i = 0; i < options.length; i++) {
                OptionItemView itemView = new OptionItemView(this.getContext());
                // The label is 'A' plus the index, so index 2 gives "C".
                itemView.bindQuestion(OptionPanel.getOptionType(optionType), "" + ((char) ('A' + i)), options[i], getQuestionState(states, i));
                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                bindItemListeners(itemView, i);
            }
        }

        @Override
        public void bindSolutions(int optionType, String[] options, ChoiceAnswer userAnswer, ChoiceAnswer correctAnswer) {
            this.removeAllViews();

            if (CollectionUtils.isEmpty(options)) {
                return;
            }

            for (int i = 0; i < options.length; i++) {
                OptionItemView itemView = new OptionItemView(this.getContext());
                // No listeners are bound, so these rows are display only. Each row's state comes
                // from getSolutionState independently of the other rows.
                itemView.bindSolution(OptionPanel.getOptionType(optionType), "" + ((char) ('A' + i)), options[i], OptionPanel.getSolutionState(i, userAnswer, correctAnswer));
                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Lets SingleOptionPanel reach the row for an option index, so it can repaint the previously
     * selected row when the selection moves.
     */
    public interface ItemViewProvider {
        View getItemView(int index);
    }

    /**
     * Shared single-choice behavior: at most one option is SELECT at a time, and selectedIndex
     * tracks which one.
     */
    public static abstract class SingleOptionPanel extends OptionPanel implements ItemViewProvider {
        /**
         * Index of the SELECT option, or -1 when there is none; the handlers keep it in step with
         * states.
         */
        public int selectedIndex = -1;

        public SingleOptionPanel(Context context) {
            super(context);
        }

        @Override
        public void bindOptions(int optionType, String[] options, QuestionState[] states) {
            selectedIndex = -1;
            // 外部传下来的状态，无需bind到control上，直接赋值即可。
            if (!CollectionUtils.isEmpty(states)) {
                // The caller's array is kept as is, so a later click changes it directly.
                // selectedIndex is reset first, so a rebind without any SELECT clears the
                // previous index.
                this.states = states;
                // Only the first SELECT entry becomes selectedIndex; any later SELECT stays in
                // states but is not tracked.
                for (int i = 0; i < states.length; i++) {
                    if (SELECT == states[i]) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                // A fresh array of nulls reads as all IDLE; options must be non-null on this path.
                this.states = new QuestionState[options.length];
            }
        }

        @Override
        public int[] getChoices() {
            if (-1 == selectedIndex) return null;
            // A one-element array gives the same shape as the multi-choice result.
            return new int[]{selectedIndex};
        }

        /**
         * Only rows that implement StateView get listeners, because each handler repaints through
         * setItemState. Both handlers read a null state as IDLE and write back into the shared
         * states array.
         */
        public void bindItemListeners(View itemView, final int index) {
            if (!(itemView instanceof StateView)) return;

            // Long click toggles exclusion: EXCLUDE goes to IDLE and IDLE goes to EXCLUDE. A
            // SELECT row becomes EXCLUDE and clears the selection, which is the only long-click
            // path that calls choiceListener.
            itemView.setOnLongClickListener(v -> {
                QuestionState oldState = this.states[index] != null ? this.states[index] : IDLE;
                if (EXCLUDE == oldState) {
                    this.states[index] = IDLE;
                }
                else if (SELECT == oldState) {
                    this.states[index] = EXCLUDE;
                    this.selectedIndex = -1;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                else {
                    this.states[index] = EXCLUDE;
                }
                ((StateView) itemView).setItemState(this.states[index]);

                if (stateListener != null) {
                    stateListener.onStatesChanged(this.states);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            });
            itemView.setLongClickable(true);

            // Click cycles the row: EXCLUDE returns to IDLE without selecting, a selected row is
            // deselected, and an IDLE row becomes the single selection.
            itemView.setOnClickListener(v -> {
                QuestionState oldState = this.states[index] != null ? this.states[index] : IDLE;
                if (EXCLUDE == oldState) {
                    this.states[index] = IDLE;
                }
                else if (SELECT == oldState) {
                    this.states[index] = IDLE;
                    this.selectedIndex = -1;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                else {
                    // Example: B is selected (selectedIndex 1) and the user clicks D. D becomes
                    // SELECT, B is reset to IDLE and repainted through getItemView(1), and
                    // selectedIndex becomes 3.
                    this.states[index] = SELECT;
                    if (-1 != selectedIndex) {
                        this.states[selectedIndex] = IDLE;
                        ((StateView) this.getItemView(selectedIndex)).setItemState(this.states[selectedIndex]);
                    }
                    this.selectedIndex = index;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                ((StateView) itemView).setItemState(this.states[index]);

                if (stateListener != null) {
                    stateListener.onStatesChanged(this.states);
                }
                // Reports the click to the analytics auto-track helper after the state has been
                // handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Always shows exactly two rows, index 0 for true and index 1 for false; the options argument
     * is not read.
     */
    public static class TrueFalseOptionPanel extends SingleOptionPanel {
        public TrueFalseOptionPanel(Context context) {
            super(context);
            this.setClipChildren(false);
            this.setClipToPadding(false);
        }

        @Override
        public View getItemView(int index) {
            return getChildAt(index);
        }

        @Override
        public void bindOptions(int optionType, String[] options, QuestionState[] states) {
            // An empty states input is replaced with a two-slot array, so the handlers have a slot
            // for each row. The rows are created only after super has set states.
            super.bindOptions(optionType, options, CollectionUtils.isEmpty(states) ? new QuestionState[2] : states);
            this.removeAllViews();

            for (int i = 0; i < 2; i++) {
                OptionItemView itemView = new OptionItemView(this.getContext());
                // The key passed where the other panels pass a letter is "true" or "false".
                itemView.bindQuestion(OptionPanel.getOptionType(optionType),
                        i == 0 ? "true" : "false",
                        i == 0 ? "正确" : "错误",
                        getQuestionState(states, i));
                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                bindItemListeners(itemView, i);
            }
        }

        @Override
        public void bindSolutions(int optionType, String[] options, ChoiceAnswer userAnswer, ChoiceAnswer correctAnswer) {
            this.removeAllViews();

            for (int i = 0; i < 2; i++) {
                OptionItemView itemView = new OptionItemView(this.getContext());
                // getSolutionState is asked about indexes 0 and 1, so the answers must use choice
                // 0 for true and 1 for false for the marks to line up.
                itemView.bindSolution(OptionPanel.getOptionType(optionType),
                        i == 0 ? "true" : "false",
                        i == 0 ? "正确" : "错误",
                        OptionPanel.getSolutionState(i, userAnswer, correctAnswer));
                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Multiple-choice panel: any number of options may be SELECT, and the selection is always
     * recomputed from states rather than tracked.
     */
    public static class MultiOptionPanel extends OptionPanel {
        public MultiOptionPanel(Context context) {
            super(context);
            this.setClipChildren(false);
            this.setClipToPadding(false);
        }

        @Override
        public void bindOptions(int optionType, String[] options, QuestionState[] states) {
            // Removing rows before the empty check leaves the panel blank and states unchanged
            // when options are empty.
            this.removeAllViews();

            // do return for empty options
            if (CollectionUtils.isEmpty(options)) {
                return;
            }

            // 外部未传递下来状态，默认全部置为默认状态 IDLE
            if (CollectionUtils.isEmpty(states)) {
                this.states = new QuestionState[options.length];
            } else {
                this.states = states;
            }

            // construct option item
            for (int i = 0; i < options.length; i++) {
                OptionItemView itemView = new OptionItemView(this.getContext());
                itemView.bindQuestion(OptionPanel.getOptionType(optionType), "" + ((char) ('A' + i)), options[i], getQuestionState(states, i));
                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

                bindItemListeners(itemView, i);
            }
        }

        @Override
        public void bindSolutions(int optionType, String[] options, ChoiceAnswer userAnswer, ChoiceAnswer correctAnswer) {
            this.removeAllViews();

            if (CollectionUtils.isEmpty(options)) {
                return;
            }

            // Both flag arrays are sized to options.length; with no user answer every selected
            // flag stays false.
            boolean[] selectedChoicesFlag = new boolean[options.length];
            if (userAnswer != null) {
                selectedChoicesFlag = ChoiceAnswerUtils.parseChoiceFlags(options.length, userAnswer.getChoice());
            }
            boolean[] correctChoicesFlag = ChoiceAnswerUtils.parseChoiceFlags(options.length, correctAnswer.getChoice());

            for (int i = 0; i < options.length; i++) {
                boolean selected = selectedChoicesFlag[i];
                boolean correct = correctChoicesFlag[i];

                // Unlike getSolutionState, a correct option that was not picked is
                // MULTI_CORRECT_UNSELECTED even with a single correct choice, and an unpicked
                // wrong option uses SOLUTION_STATE_UNSELECTED.
                SolutionState state = correct
                        ? (selected ? SolutionState.SOLUTION_STATE_CORRECT : SolutionState.SOLUTION_STATE_MULTI_CORRECT_UNSELECTED)
                        : (selected ? SolutionState.SOLUTION_STATE_INCORRECT : SolutionState.SOLUTION_STATE_UNSELECTED);

                OptionItemView itemView = new OptionItemView(this.getContext());
                itemView.bindSolution(OptionPanel.getOptionType(optionType), "" + ((char) ('A' + i)), options[i], state);

                this.addView(itemView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public int[] getChoices() {
            // Scans states in order, so the indexes come out ascending. Example: [SELECT, IDLE,
            // EXCLUDE, SELECT] gives {0, 3}.
            if (CollectionUtils.isEmpty(states)) return null;
            List<Integer> selectedChoices = new ArrayList<>();
            for (int i = 0; i < states.length; i++) {
                if (SELECT == states[i]) {
                    selectedChoices.add(i);
                }
            }
            if (CollectionUtils.isEmpty(selectedChoices)) {
                return null;
            }
            return CollectionUtils.toIntArray(selectedChoices);
        }

        /**
         * Same transitions as the single-choice panel, without the single-selection bookkeeping,
         * so selecting one row never changes another.
         */
        public final void bindItemListeners(View itemView, final int index) {
            if (!(itemView instanceof StateView)) return;

            // Only choiceListener is notified here, and only when a SELECT row becomes EXCLUDE.
            itemView.setOnLongClickListener(v -> {
                QuestionState oldState = this.states[index] != null ? this.states[index] : IDLE;
                if (EXCLUDE == oldState) {
                    this.states[index] = IDLE;
                }
                else if (SELECT == oldState) {
                    this.states[index] = EXCLUDE;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                else {
                    this.states[index] = EXCLUDE;
                }
                ((StateView) itemView).setItemState(this.states[index]);
                return true;
            });
            itemView.setLongClickable(true);

            itemView.setOnClickListener(v -> {
                QuestionState oldState = this.states[index] != null ? this.states[index] : IDLE;
                if (EXCLUDE == oldState) {
                    this.states[index] = IDLE;
                }
                else if (SELECT == oldState) {
                    this.states[index] = IDLE;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                else {
                    // Each click that enters or leaves SELECT reports the full recomputed
                    // selection.
                    this.states[index] = SELECT;
                    if (choiceListener != null) {
                        choiceListener.onChoicesChanged(getChoices());
                    }
                }
                ((StateView) itemView).setItemState(this.states[index]);

                if (stateListener != null) {
                    stateListener.onStatesChanged(this.states);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Implemented by rows that can repaint themselves for a QuestionState; rows that lack it get
     * no listeners.
     */
    public interface StateView {
        void setItemState(QuestionState state);
    }

    /**
     * Receives the panel's own array, so later clicks change the contents the listener holds.
     */
    public interface StateChangeListener {
        void onStatesChanged(QuestionState[] states);
    }

    /**
     * selectedChoices is null when nothing is selected.
     */
    public interface ChoiceChangeListener {
        void onChoicesChanged(int[] selectedChoices);
    }
}
