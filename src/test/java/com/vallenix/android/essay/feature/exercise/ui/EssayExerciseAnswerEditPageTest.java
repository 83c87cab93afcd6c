package com.vallenix.android.essay.feature.exercise.ui;

import android.text.Editable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Writing an essay answer: the word limit cuts what is typed or pasted, and the count label follows the text. */
@RunWith(RobolectricTestRunner.class)
public class EssayExerciseAnswerEditPageTest {

    private EssayExerciseAnswerEditPage page(int limit) {
        EssayExerciseAnswerEditPage page = new EssayExerciseAnswerEditPage(RuntimeEnvironment.getApplication());
        page.setWordLimit(limit);
        return page;
    }

    @Test
    public void typingStopsAtTheLimitAndTheLabelCountsAgainstIt() {
        EssayExerciseAnswerEditPage page = page(5);
        assertEquals("0/5", page.textCountView.getText().toString());

        Editable text = page.editText.getText();
        text.append("abc");
        assertEquals("3/5", page.textCountView.getText().toString());

        // a paste longer than the room left keeps only what fits
        text.append("defg");
        assertEquals("abcde", page.getAnswer());
        assertEquals("5/5", page.textCountView.getText().toString());

        // a full answer takes nothing more
        text.append("x");
        assertEquals("abcde", page.getAnswer());

        // replacing a range frees its room: 5 - (5 - 2) = 2 characters of "XYZ" fit
        text.replace(1, 3, "XYZ");
        assertEquals("aXYde", page.getAnswer());
    }

    @Test
    public void emojiAndSymbolsAreRefusedWhole() {
        EssayExerciseAnswerEditPage page = page(100);
        Editable text = page.editText.getText();
        text.append("答案");
        text.append("好\uD83D\uDE00");
        text.append("★");
        assertEquals("答案", page.getAnswer());
        assertEquals("2/100", page.textCountView.getText().toString());
    }

    @Test
    public void noLimitCountsPlainlyAndAStoredAnswerIsCutToTheLimit() {
        EssayExerciseAnswerEditPage page = page(0);
        page.setAnswer("一二三四五六");
        assertEquals("一二三四五六", page.getAnswer());
        assertEquals("已输入6字", page.textCountView.getText().toString());
        assertEquals(6, page.editText.getSelectionStart());

        page = page(4);
        page.setAnswer("一二三四五六");
        assertEquals("一二三四", page.getAnswer());
        assertEquals("4/4", page.textCountView.getText().toString());
        assertEquals(4, page.editText.getSelectionStart());
    }
}
