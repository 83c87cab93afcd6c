/*
 * Holds one exercise's user answers keyed by question id, in insertion order. Every change is
 * signalled through a MutableLiveData that only ever carries true. Writers go through setAnswers
 * or putAnswer (add and update just forward), and each of these posts the signal.
 * getAnswerLiveData maps that signal to a fresh lookup, so observers reread the map rather than
 * receive the changed answer.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's answers of one exercise by question id; every change is announced on the live data.
 */
public class UserAnswerSet {
    /**
     * Public and returned as-is by getAnswers and getAnswerMap, so a caller writing to it directly
     * changes the set without posting the signal.
     */
    public final Map<Long, UserAnswer> answers = new LinkedHashMap<>();
    public final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public UserAnswer getAnswer(long questionId) {
        return answers.get(questionId);
    }

    public UserAnswer get(long questionId) {
        return getAnswer(questionId);
    }

    /** The answer content of the question, null when it has none. */
    public Answer getAnswerOf(long questionId) {
        UserAnswer userAnswer = answers.get(questionId);
        return userAnswer == null ? null : userAnswer.getAnswer();
    }

    public Map<Long, UserAnswer> getAnswers() {
        return answers;
    }

    public Map<Long, UserAnswer> getAnswerMap() {
        return answers;
    }

    public void setAnswers(Map<Long, UserAnswer> answers) {
        this.answers.clear();
        if (answers != null) {
            this.answers.putAll(answers);
        }
        // postValue delivers on the main thread later, so several quick writes may reach observers
        // as a single update.
        liveData.postValue(true);
    }

    public void putAnswer(UserAnswer userAnswer) {
        // Keyed by questionId: a second answer for the same question replaces the first and keeps
        // the first one's place in the iteration order.
        answers.put(userAnswer.questionId, userAnswer);
        liveData.postValue(true);
    }

    public void add(UserAnswer userAnswer) {
        putAnswer(userAnswer);
    }

    public void update(UserAnswer userAnswer) {
        putAnswer(userAnswer);
    }

    public int getAnsweredCount() {
        int count = 0;
        for (UserAnswer userAnswer : answers.values()) {
            // Counts only entries whose answer content exists and reports itself answered; null
            // entries and unanswered content are skipped.
            if (userAnswer != null && userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered()) {
                count++;
            }
        }
        return count;
    }

    public MutableLiveData<Boolean> getLiveData() {
        return liveData;
    }

    /** The answer of one question, emitted again whenever the answers change. */
    public LiveData<Answer> getAnswerLiveData(long questionId) {
        // Each call builds a new mapped LiveData. The lookup runs only while it is observed and
        // only once a signal has been posted, so nothing is emitted before the first write.
        return Transformations.map(liveData, changed -> getAnswerOf(questionId));
    }
}
