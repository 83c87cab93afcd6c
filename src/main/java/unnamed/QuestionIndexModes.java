/*
 * Picks the index bar mode for one question on a solution page by checking the user's answer
 * against the solution's correct answer.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;

/**
 * The index bar's look on a solution page: not answered, right or wrong.
 */
public class QuestionIndexModes {

    /** Without a correct answer to compare with (subjective questions) an answer shows as not graded. */
    public static QuestionIndexView.Mode modeOf(Solution solution, Answer answer, Object writingAnalysis) {
        // Unanswered questions and answers with nothing to grade against both map to
        // SOLUTION_NO_ANSWER, so the bar shows them the same way.
        if (answer == null || !answer.isAnswered()) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        if (solution == null || solution.correctAnswer == null) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        return solution.correctAnswer.isCorrect(answer)
                ? QuestionIndexView.Mode.SOLUTION_RIGHT : QuestionIndexView.Mode.SOLUTION_WRONG;
    }
}
