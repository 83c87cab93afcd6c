/*
 * Turns a choice answer into option letters through ChoiceAnswerUtils, joined by the given
 * delimiter.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

public class AnswerTextFormatter {

    /**
     * The options of a choice answer as letters, e.g. "AC" for choices 0 and 2 with an empty
     * delimiter; an answer without choices gives "".
     */
    public static String formatWrongAnswer(int questionType, ChoiceAnswer answer, String delimiter) {
        // A missing answer and a missing choice list both give "" and never reach the formatter.
        if (answer == null || answer.getChoice() == null) {
            return "";
        }
        return ChoiceAnswerUtils.formatChoices(answer.getChoice(), delimiter);
    }
}
