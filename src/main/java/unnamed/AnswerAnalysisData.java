/*
 * Holds one user answer and one analysis, set from outside, and hands them to QuestionDataProvider
 * callers; both getters ignore the question id, so every id gets the same pair, and each is null
 * until its setter runs.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

public class AnswerAnalysisData extends QuestionDataProvider {
    public UserAnswer userAnswer;
    public QuestionAnalysis analysis;

    public void setAnalysis(QuestionAnalysis analysis) {
        this.analysis = analysis;
    }

    public void setUserAnswer(UserAnswer userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswer;
    }

    @Override
    public Object getAnalysis(long questionId) {
        return analysis;
    }
}
