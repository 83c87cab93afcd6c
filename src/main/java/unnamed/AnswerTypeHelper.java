/*
 * Maps a question type to the matching answer type by testing the type groups in a fixed order.
 * The first match wins, so a type that is in several groups gets the answer type of the earliest
 * test. Any type that matches no test becomes UNKNOWN_TYPE.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;

/**
 * The answer type (Answer.*_TYPE) that goes with a question type (Question.*).
 */
public class AnswerTypeHelper {

    public static int toAnswerType(int questionType) {
        if (QuestionTypes.isChoice(questionType)) {
            return Answer.CHOICE_TYPE;
        }
        if (questionType == Question.BLANK_FILLING || questionType == Question.MULTI_BLANK_FILLING) {
            return Answer.BLANK_FILLING_TYPE;
        }
        // The shenlun blank type is kept out of the earlier test because it has its own answer
        // type.
        if (questionType == Question.BLANK_FILLING_SHENLUN) {
            return Answer.BLANK_FILLING_TYPE_SHENLUN;
        }
        if (QuestionTypes.isWriting(questionType)) {
            return Answer.WRITING_TYPE;
        }
        if (QuestionTypes.isRichText(questionType)) {
            return Answer.RICH_TEXT_TYPE;
        }
        // Unrecognised types fall through to here and never throw.
        return Answer.UNKNOWN_TYPE;
    }
}
