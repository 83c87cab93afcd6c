/*
 * Classifies an answer status int into correct, wrong, half correct, unanswered or cannot answer.
 * Each test accepts both the objective and the subjective code of its outcome, so callers need not
 * know the question kind. The differently named methods are aliases that delegate to these five
 * tests and always give the same result.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;

/**
 * Reads an answer status; objective and subjective questions use different codes (see Answer).
 */
public class AnswerStatusUtils {

    public static boolean isCorrect(int status) {
        return status == Answer.STATUS_CORRECT || status == Answer.STATUS_CORRECT_SUBJECT;
    }

    public static boolean isWrong(int status) {
        return status == Answer.STATUS_WRONG || status == Answer.STATUS_WRONG_SUBJECT;
    }

    public static boolean isIncorrect(int status) {
        return isWrong(status);
    }

    public static boolean isWrongStatus(int status) {
        return isWrong(status);
    }

    public static boolean isHalfCorrect(int status) {
        return status == Answer.STATUS_PARTIAL || status == Answer.STATUS_PARTIAL_SUBJECT;
    }

    public static boolean isPartiallyWrong(int status) {
        return isHalfCorrect(status);
    }

    public static boolean isNoAnswer(int status) {
        return status == Answer.STATUS_NO_ANSWER || status == Answer.STATUS_NO_ANSWER_SUBJECT;
    }

    public static boolean isUnanswered(int status) {
        return isNoAnswer(status);
    }

    public static boolean isCannotAnswer(int status) {
        // Only one code is checked here; no separate subjective code exists for this outcome.
        return status == Answer.STATUS_CANNOT_ANSWER;
    }

    public static boolean isUnsolvable(int status) {
        return isCannotAnswer(status);
    }
}
