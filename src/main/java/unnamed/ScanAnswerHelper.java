/*
 * Builds answer-card rows for a scanned sheet and checks whether they are complete. questionMap
 * and optionCounts are keyed by question id, but user answers are keyed by the question's index in
 * the sheet. So row i, id questionIds[i] and answer key i always refer to the same question.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of a scanned paper's answer card, one per question of the sheet, and whether all of
 * them are answered. The exercise's answers are keyed by the question's position in the sheet.
 */
public class ScanAnswerHelper {

    /**
     * A question without an answer gets an empty one of its type, put into the exercise, so the
     * rows edit the answers that are handed in.
     */
    public static List<AnswerItemData> createItems(Exercise exercise, Map<Long, Question> questionMap,
                                                   Map<Long, Integer> optionCounts) {
        List<AnswerItemData> items = new ArrayList<>();
        // A missing exercise, sheet or id array gives an empty list, but questionMap and
        // optionCounts themselves must not be null.
        if (exercise == null || exercise.sheet == null || exercise.sheet.questionIds == null) {
            return items;
        }
        int[] questionIds = exercise.sheet.questionIds;
        for (int i = 0; i < questionIds.length; i++) {
            long questionId = questionIds[i];
            Question question = questionMap.get(questionId);
            // An unknown question gets type 0 and a missing option count becomes 0, so its row is
            // still built.
            int type = question != null ? question.type : 0;
            Integer optionCount = optionCounts.get(questionId);
            UserAnswer userAnswer = exercise.getUserAnswers().get((long) i);
            // An entry whose answer is null is replaced, just like a missing entry. The new
            // UserAnswer is put into the exercise's map, so that map must be writable.
            if (userAnswer == null || userAnswer.answer == null) {
                userAnswer = new UserAnswer(type, questionIds[i], i);
                exercise.getUserAnswers().put((long) i, userAnswer);
            }
            items.add(new AnswerItemData(i, type, optionCount != null ? optionCount : 0, userAnswer));
        }
        return items;
    }

    /** Questions whose answers the card cannot take (neither choices nor blanks) count as answered. */
    public static boolean isAllAnswered(Sheet sheet, Map<Long, UserAnswer> userAnswers, Map<Long, Question> questionMap) {
        if (sheet == null || sheet.questionIds == null) {
            // Having no sheet counts as fully answered.
            return true;
        }
        for (int i = 0; i < sheet.questionIds.length; i++) {
            UserAnswer userAnswer = userAnswers.get((long) i);
            Answer answer = userAnswer != null ? userAnswer.answer : null;
            // With no answer, only a known choice or blank-filling question fails the check;
            // unknown ids and other types are skipped.
            if (answer == null) {
                Question question = questionMap.get((long) sheet.questionIds[i]);
                if (question != null && (QuestionTypes.isChoice(question.type) || question.type == Answer.BLANK_FILLING_TYPE)) {
                    return false;
                }
                continue;
            }
            // An existing answer must report isDone only if it is a choice or blank answer; any
            // other answer type passes.
            if ((answer instanceof ChoiceAnswer || answer instanceof BlankFillingAnswer) && !answer.isDone()) {
                return false;
            }
        }
        return true;
    }
}
