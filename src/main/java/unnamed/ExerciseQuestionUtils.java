/*
 * Builds the per-question display items for an exercise and checks whether every question that
 * needs an answer is done. Both methods walk the sheet's questionIds in order. They look up
 * questions and modes by question id, but look up user answers by the position in the sheet.
 * buildQuestionItems also writes new empty answers into the exercise for missing or invalid ones,
 * so calling it changes the exercise's answer map.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 题目相关的工具类
 */

public class ExerciseQuestionUtils {

    /**
     * 构造默认的题目mode
     *
     * @param exercise  试卷
     * @param questions 题目map
     * @param modes     题目mode
     * @return QuestionItem列表
     */
    public static List<QuestionItem> buildQuestionItems(Exercise exercise,
                                                        Map<Long, Question> questions, Map<Long, Integer> modes) {
        List<QuestionItem> questionItems = new ArrayList<QuestionItem>();
        final int questionCount = exercise.sheet.questionIds.length;
        for (int i = 0; i < questionCount; i++) {
            long questionId = exercise.sheet.questionIds[i];
            // Ids without a loaded Question are skipped. The returned list can therefore be
            // shorter than the sheet, and each item carries its sheet position i, not its index in
            // the list.
            Question question = questions.get(questionId);
            if (question != null) {
                int type = question.getType();
                int mode;
                // Display-type questions always get mode 2. Every other type uses its entry in
                // modes, falling back to 1 when there is none.
                if (AnswerValidator.isDisplayType(type)) {
                    mode = 2;

                } else {
                    mode = modes.get(questionId) != null ? modes.get(questionId) : 1;
                }
                UserAnswer userAnswer = exercise.getUserAnswer(i);
                // An invalid stored answer is replaced by a fresh one built from the question
                // type. It is written back under the sheet position, so later getUserAnswer(i)
                // calls find it.
                if (!AnswerValidator.isValid(userAnswer)) {
                    userAnswer = new UserAnswer(AnswerTypeHelper.toAnswerType(type), (int) questionId, i);
                    exercise.getUserAnswers().put((long) i, userAnswer);
                }
                questionItems.add(new QuestionItem(i, type, mode,
                        userAnswer != null ? userAnswer.getAnswer() : null));
            }
        }
        return questionItems;
    }

    /**
     * 用户做完所有题
     *
     * @param sheet     sheet
     * @param answers   user answers
     * @param questions questions
     * @return 用户是否完成所有题目
     */
    public static boolean isAllAnswered(final Sheet sheet,
                                        final Map<Long, UserAnswer> answers, final Map<Long, Question> questions) {
        // With either map missing nothing can be checked, so the result is false, not true.
        if (answers == null) {
            return false;
        }
        if (questions == null) {
            return false;
        }
        // Locks the answers map so the scan sees a consistent state against other code that
        // synchronizes on the same map.
        synchronized (answers) {
            final int questionCount = sheet.questionIds.length;
            for (int i = 0; i < questionCount; i++) {
                long questionId = sheet.questionIds[i];
                Question question = questions.get(questionId);
                // Questions missing from the map and types that need no answer are ignored. For a
                // sheet [a, b] where b needs no answer, the result is true as soon as answer 0 is
                // done.
                if (question == null) {
                    continue;
                }
                int type = question.getType();
                if (!AnswerValidator.needsAnswer(type)) {
                    continue;
                }
                UserAnswer answer = answers.get((long) i);
                if (answer == null || !answer.isDone()) {
                    return false;
                }
            }
            // Also reached for a sheet with no questions, which therefore counts as all answered.
            return true;
        }
    }
}
