/*
 * Turns a stored answer into the text shown for it. The form depends on the answer's runtime class
 * and, for choice answers, on the question type. toDisplayText checks the answer classes in a
 * fixed order and hands blank lists to join. Every path that lacks data ends in an empty string
 * rather than null, so callers can show the result directly.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;

/**
 * Answers as display text.
 */
public class UserAnswerFactory {

    /**
     * Choices as letters, blanks joined with separator, text answers as they are; "" for a null
     * answer or one that has no text form.
     */
    public static String toDisplayText(int questionType, Answer answer, String separator) {
        if (answer == null) {
            return "";
        }
        // A choice answer with a null choice string gives "" before the question type is checked.
        // This holds even for true-or-false questions, which read the choice array instead.
        if (answer instanceof ChoiceAnswer) {
            String choice = ((ChoiceAnswer) answer).getChoice();
            if (choice == null) {
                return "";
            }
            // True-or-false answers ignore separator and show one fixed word: a first choice of 0
            // gives "正确", any other first value gives "错误". For example, choices {1} shows "错误".
            if (QuestionTypes.isTrueOrFalse(questionType)) {
                int[] choices = ((ChoiceAnswer) answer).getChoiceArr();
                if (choices == null || choices.length == 0) {
                    return "";
                }
                return choices[0] == 0 ? "正确" : "错误";
            }
            return ChoiceAnswerUtils.formatChoices(choice, separator);
        }
        // Both blank answer kinds are joined the same way with the caller's separator.
        if (answer instanceof FillingCommutativeAnswer) {
            return join(((FillingCommutativeAnswer) answer).getBlanks(), separator);
        }
        if (answer instanceof BlankFillingAnswer) {
            return join(((BlankFillingAnswer) answer).getBlanks(), separator);
        }
        if (answer instanceof RichTextAnswer) {
            String text = ((RichTextAnswer) answer).getAnswer();
            return text != null ? text : "";
        }
        if (answer instanceof WritingAnswer) {
            String text = ((WritingAnswer) answer).getAnswer();
            return text != null ? text : "";
        }
        return "";
    }

    /**
     * Joins parts with separator between neighbours and writes null parts as empty: {"a", null,
     * "c"} with "," gives "a,,c". A null or empty array gives "", and a null separator is appended
     * by StringBuilder as the text "null".
     */
    public static String join(String[] parts, String separator) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(parts[i] != null ? parts[i] : "");
        }
        return sb.toString();
    }
}
