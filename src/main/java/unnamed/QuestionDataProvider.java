/*
 * Default per-question data source that returns null for both the answer and the analysis;
 * subclasses override these methods to supply real values.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;

/**
 * What a question page reads per question: the user's answer and its analysis; none by default.
 */
public class QuestionDataProvider {

    public UserAnswer getUserAnswer(long questionId) {
        return null;
    }

    public Object getAnalysis(long questionId) {
        return null;
    }
}
