/*
 * Immutable value holding one question's sheet index, question type, mode and answer, all fixed at
 * construction.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;

/**
 * One question of an exercise as its pages show it: its position on the sheet, its question type,
 * its mode (1 answering, 2 display only) and the user's answer so far.
 */
public class QuestionItem {
    public final int index;
    public final int type;
    public final int mode;
    public final Answer answer;

    public QuestionItem(int index, int type, int mode, Answer answer) {
        this.index = index;
        this.type = type;
        this.mode = mode;
        this.answer = answer;
    }
}
