/*
 * Decides how a question's solution is shown in QuestionIndexView: as unanswered, right or wrong,
 * from the user's answer, the correct answer and an optional scored analysis.
 */
package unnamed;

import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class QuestionModeResolver {
    public static QuestionIndexView.Mode resolveMode(int type, Answer answer, Answer correctAnswer, Object analysis) {
        // Checks run in order and the first match wins: unanswered, correct by comparison,
        // analysis score at or above its preset or full mark, and only then unscored writing or
        // rich-text answers, which count as unanswered.
        if (answer == null || !answer.isAnswered()) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        if (correctAnswer != null && answer.isCorrect(correctAnswer)) {
            return QuestionIndexView.Mode.SOLUTION_RIGHT;
        }
        if ((analysis instanceof QuestionAnalysis) &&
                ((QuestionAnalysis) analysis).getScore() >= ((QuestionAnalysis) analysis).getDPresetScore()) {
            return QuestionIndexView.Mode.SOLUTION_RIGHT;
        }
        // A WritingAnalysis with score 40 and fullMark 40 counts as right; 39 of 40 falls through
        // to the later checks.
        if ((analysis instanceof WritingAnalysis)
                && ((WritingAnalysis) analysis).score >= ((WritingAnalysis) analysis).fullMark) {
            return QuestionIndexView.Mode.SOLUTION_RIGHT;
        }
        if (analysis == null && (answer instanceof WritingAnswer || answer instanceof RichTextAnswer)) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        return QuestionIndexView.Mode.SOLUTION_WRONG;
    }

    public static QuestionIndexView.Mode resolveSolutionMode(Solution solution, Answer answer, Object analysis) {
        if (solution == null) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        // A missing solution counts as unanswered before the answer is looked at.
        return resolveMode(solution.type, answer, solution.correctAnswer, analysis);
    }
}
