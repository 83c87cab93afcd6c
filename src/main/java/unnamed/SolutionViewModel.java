/*
 * Keeps the answers given while re-practising questions, keyed by question id, next to the
 * solutions loaded by BrowseSolutionDataSource. getUserAnswer reads this map instead of the
 * superclass. removeKey and reloadAll keep the map and the loaded data in step.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Solutions of questions practised again outside an exercise (wrong questions, favourites), with
 * the answers the user gives on the practice pages.
 */
public class SolutionViewModel extends BrowseSolutionDataSource {

    /** Question id to the answer given on its practice page. */
    public final Map<Long, UserAnswer> userAnswers = new ConcurrentHashMap<>();

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    public void setUserAnswer(long questionId, UserAnswer userAnswer) {
        // ConcurrentHashMap rejects null values, so a null answer removes the entry instead, and
        // getUserAnswer then returns null for that id.
        if (userAnswer == null) {
            userAnswers.remove(questionId);
        } else {
            userAnswers.put(questionId, userAnswer);
        }
    }

    /** What the index bar grades the answer with besides the correct answer; none here. */
    public Object getAnswerStatus(long questionId) {
        return getAnalysis(questionId);
    }

    @Override
    public void removeKey(Long key) {
        super.removeKey(key);
        userAnswers.remove(key);
    }

    /** Forgets all loaded solutions and answers and loads the solutions again from the start. */
    public void reloadAll() {
        userAnswers.clear();
        dataByKey.clear();
        // Answers and loaded data are both cleared before this point. Loading then restarts from
        // the first id, and an empty id list loads nothing.
        List<Long> ids = getQuestionIds();
        if (!ids.isEmpty()) {
            loadNearby(ids.get(0));
        }
    }
}
