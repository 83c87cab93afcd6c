/*
 * One query over the answers of an exercise.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;

import java.util.List;

/**
 * Where an exercise's answering stands.
 */
public class AnswerProgressUtils {

    /**
     * Index (in the exercise's question order) of the last answered question, or -1 when none is
     * answered.
     */
    public static int findLastAnsweredIndex(ExerciseController controller) {
        List<Long> questionIds = controller.getQuestionIds();
        UserAnswerSet userAnswers = controller.getUserAnswers();
        // A missing id list or answer set is reported the same way as no answers.
        if (questionIds == null || userAnswers == null) {
            return -1;
        }
        // The scan runs from the end, so the first hit is the last answered index; with 5
        // questions of which indexes 1 and 3 are answered, it returns 3.
        for (int i = questionIds.size() - 1; i >= 0; i--) {
            Answer answer = userAnswers.getAnswerOf(questionIds.get(i));
            if (answer != null && answer.isAnswered()) {
                return i;
            }
        }
        return -1;
    }
}
