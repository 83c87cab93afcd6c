/*
 * Tests the option panels built by OptionPanel.createPanel for single, multi and true/false
 * questions. Clicks select, long presses exclude, and every change reaches the listener as a
 * string of choice indexes. Separately, getSolutionState judges each option of an answer against
 * the correct one. Four options are bound each time, and the listener records Arrays.toString of
 * the choices, which is "null" when nothing is chosen.
 */
package com.vallenix.android.question.common.view;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.question.common.view.OptionButton.SolutionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.vallenix.android.question.common.view.OptionButton.SolutionState.SOLUTION_STATE_CORRECT;
import static com.vallenix.android.question.common.view.OptionButton.SolutionState.SOLUTION_STATE_INCORRECT;
import static com.vallenix.android.question.common.view.OptionButton.SolutionState.SOLUTION_STATE_MULTI_CORRECT_UNSELECTED;
import static com.vallenix.android.question.common.view.OptionButton.SolutionState.SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A choice question answered on its option panel (tap selects, long press excludes, the choices go to the
 * listener) and judged option by option against the correct answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionPanelTest {

    /**
     * Each entry is one listener call, in call order.
     */
    final List<String> reported = new ArrayList<>();

    OptionPanel panel(int type) {
        // The question type decides which panel subclass createPanel returns.
        OptionPanel panel = OptionPanel.createPanel(RuntimeEnvironment.getApplication(), type);
        panel.bindOptions(type, new String[]{"a", "b", "c", "d"}, null);
        panel.setChoiceChangedListener(choices -> reported.add(Arrays.toString(choices)));
        return panel;
    }

    @Test
    public void singleChoiceKeepsOneAndExcludes() {
        OptionPanel panel = panel(Question.SINGLE_CHOICE);
        assertTrue(panel instanceof OptionPanel.SingleOptionNormalPanel);
        // In a single-choice panel, choosing option 2 puts option 0 back to IDLE, so only one
        // option is ever chosen.
        panel.getChildAt(0).performClick();
        panel.getChildAt(2).performClick();
        assertEquals(QuestionState.IDLE, panel.states[0]);
        // Excluding the chosen option also clears the choice, which is reported as "null".
        panel.getChildAt(2).performLongClick();
        assertEquals(QuestionState.EXCLUDE, panel.states[2]);
        // an excluded option is first brought back, not chosen
        panel.getChildAt(2).performClick();
        assertEquals(QuestionState.IDLE, panel.states[2]);
        // The click that brings option 2 back from EXCLUDE reports nothing, so only three calls
        // are recorded.
        assertEquals(Arrays.asList("[0]", "[2]", "null"), reported);
        assertEquals(null, panel.getChoices());
    }

    @Test
    public void multiChoiceCollectsInOrder() {
        OptionPanel panel = panel(Question.MULTI_CHOICE);
        assertTrue(panel instanceof OptionPanel.MultiOptionPanel);
        // Traced: 3 gives [3]; 1 gives [1, 3], always ascending; 3 again deselects it, giving [1];
        // 0 gives [0, 1]; a long press excludes 1, giving [0].
        panel.getChildAt(3).performClick();
        panel.getChildAt(1).performClick();
        panel.getChildAt(3).performClick();
        panel.getChildAt(0).performClick();
        panel.getChildAt(1).performLongClick();
        assertEquals(Arrays.asList("[3]", "[1, 3]", "[1]", "[0, 1]", "[0]"), reported);
        assertEquals("[0]", Arrays.toString(panel.getChoices()));

        reported.clear();
        // The true/false panel has two buttons; clicking index 1 reports [1].
        panel = panel(Question.TRUE_OR_FALSE);
        assertTrue(panel instanceof OptionPanel.TrueFalseOptionPanel);
        panel.getChildAt(1).performClick();
        assertEquals(Arrays.asList("[1]"), reported);
    }

    @Test
    public void singleChoiceBoundAgainReportsNoOldChoice() {
        OptionPanel panel = panel(Question.SINGLE_CHOICE);
        panel.getChildAt(1).performClick();
        // Binding the same options again clears the earlier choice of option 1.
        panel.bindOptions(Question.SINGLE_CHOICE, new String[]{"a", "b", "c", "d"}, null);
        assertEquals(null, panel.getChoices());
    }

    /**
     * Judges options 0–3 one at a time. A null user answer means nothing was chosen.
     */
    static List<SolutionState> judge(String user, String correct) {
        List<SolutionState> states = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            states.add(OptionPanel.getSolutionState(i, user == null ? null : new ChoiceAnswer(user), new ChoiceAnswer(correct)));
        }
        return states;
    }

    @Test
    public void optionsJudgedAgainstTheKey() {
        // User "0" against key "1": the wrong pick is INCORRECT and the key option is CORRECT even
        // though it was not picked.
        assertEquals(Arrays.asList(SOLUTION_STATE_INCORRECT, SOLUTION_STATE_CORRECT,
                SOLUTION_STATE_UNSELECTED_OPTION_PANEL, SOLUTION_STATE_UNSELECTED_OPTION_PANEL), judge("0", "1"));
        // With no answer, the key option is still marked CORRECT.
        assertEquals(Arrays.asList(SOLUTION_STATE_UNSELECTED_OPTION_PANEL, SOLUTION_STATE_CORRECT,
                SOLUTION_STATE_UNSELECTED_OPTION_PANEL, SOLUTION_STATE_UNSELECTED_OPTION_PANEL), judge(null, "1"));
        // User "1,0" against key "2,0": 0 is picked and right, 1 is picked and wrong, and 2 is
        // right but missed, which gives MULTI_CORRECT_UNSELECTED. In the single-key cases a missed
        // key option shows CORRECT instead.
        assertEquals(Arrays.asList(SOLUTION_STATE_CORRECT, SOLUTION_STATE_INCORRECT,
                SOLUTION_STATE_MULTI_CORRECT_UNSELECTED, SOLUTION_STATE_UNSELECTED_OPTION_PANEL), judge("1,0", "2,0"));
    }
}
