/*
 * Classifies answer type codes: isShenlun is true for exactly three types and false for every
 * other code.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;

/**
 * What an answer's type says about its question.
 */
public class QuestionTypeHelper {

    /** Essay (shenlun) answers: written text, rich text or essay blanks. */
    public static boolean isShenlun(int answerType) {
        return answerType == Answer.WRITING_TYPE
                || answerType == Answer.RICH_TEXT_TYPE
                || answerType == Answer.BLANK_FILLING_TYPE_SHENLUN;
    }
}
