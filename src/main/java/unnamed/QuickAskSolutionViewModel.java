/*
 * Serves the one answer and analysis of a quick-ask record to the solution browser. The setters
 * store them, and both lookups return them for any question id in the parent's keys. Every other
 * id gets null.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

/**
 * The solution of the question of one quick-ask record, with the answer and analysis the record
 * carries.
 */
public class QuickAskSolutionViewModel extends BrowseSolutionDataSource {

    public UserAnswer userAnswer;
    public QuestionAnalysis questionAnalysis;

    public void setUserAnswer(UserAnswer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setQuestionAnalysis(QuestionAnalysis questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        // One answer is shared by every id in keys. Callers get the same object whichever of those
        // ids they ask for.
        return keys.contains(questionId) ? userAnswer : null;
    }

    @Override
    public Object getAnalysis(long questionId) {
        return keys.contains(questionId) ? questionAnalysis : null;
    }
}
