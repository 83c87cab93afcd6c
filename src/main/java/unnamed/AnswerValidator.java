/*
 * Static tests of question types and of user answers, used while answers are prepared and counted.
 * isFillingType groups all three blank types, unlike AnswerTypeHelper, which splits off the
 * shenlun one.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;

/**
 * Question type groups used when user answers are set up and summed up.
 */
public class AnswerValidator {

    public static boolean isChoiceType(int type) {
        return QuestionTypes.isChoice(type);
    }

    public static boolean isFillingType(int type) {
        return type == Question.BLANK_FILLING || type == Question.MULTI_BLANK_FILLING
                || type == Question.BLANK_FILLING_SHENLUN;
    }

    /** Answers of these types are several blanks listed with a comma. */
    public static boolean isCommaSeparated(int type) {
        return type == Question.STEP_FILLING_COMMUTATIVE;
    }

    /** Types that are only shown and take no answer. */
    public static boolean isDisplayType(int type) {
        return type == Question.OTHER;
    }

    public static boolean needsAnswer(int type) {
        // Every type except OTHER needs an answer, including any unknown type.
        return !isDisplayType(type);
    }

    /** A user answer is usable when it holds an answer object. */
    public static boolean isValid(UserAnswer userAnswer) {
        // Only checks for null; the content of the answer is not checked.
        return userAnswer != null && userAnswer.getAnswer() != null;
    }
}
