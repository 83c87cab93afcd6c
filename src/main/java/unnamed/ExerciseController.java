/*
 * Defines the contract between a question screen and the exercise behind it. It covers question
 * lookup, answers, option states, favorites, timer and load/submit states. The optional defaults
 * let controllers with no metadata or no submit step, such as recite, skip those parts.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.view.OptionButton;

import java.util.List;

/**
 * What a question screen needs from the exercise behind it: the questions, the user's answers,
 * the timer and the load/submit states.
 */
public interface ExerciseController {
    Exercise getExercise();

    List<Question> getQuestions();

    List<Long> getQuestionIds();

    int getQuestionCount();

    /**
     * ExercisePagerAdapter does not use this; it looks questions up by id.
     */
    Question getQuestion(int index);

    /**
     * A null result makes ExercisePagerAdapter show its unsupported page for that id.
     */
    Question getQuestionById(long questionId);

    int indexOfQuestion(long questionId);

    /** Statistics of a question (answer counts, correct rate); null where the exercise has none loaded. */
    default QuestionMeta getQuestionMeta(long questionId) {
        return null;
    }

    int getQuestionPosition(long questionId);

    /**
     * ExercisePagerAdapter lays out its chapter and question pages from this index. A null index
     * leaves only the answer card page.
     */
    ChapterIndex getChapterIndex();

    boolean isQuestionLocked(long questionId);

    /**
     * getAnswerStore returns this unless a controller overrides it.
     */
    UserAnswerSet getUserAnswers();

    /** The user's answers, observable per question. */
    default UserAnswerSet getAnswerStore() {
        return getUserAnswers();
    }

    void saveAnswer(long questionId, Answer answer);

    boolean isAllAnswered();

    IAnswerSync getAnswerSync();

    OptionExcludeStore getAnswerCache(boolean autoCreate);

    OptionButton.QuestionState[] getOptionStates(long questionId);

    void saveOptionStates(long questionId, OptionButton.QuestionState[] states);

    boolean isFavorite(long questionId);

    void setFavorite(long questionId, boolean favorite);

    IExerciseTimer getTimer();

    void setExerciseTimer(IExerciseTimer timer);

    /**
     * getSubmitState returns this same live data by default. Controllers that do not override it
     * therefore report load and submit results on one channel.
     */
    MutableLiveData<LoadResult> getStateEvents();

    /** Controllers without a submit step (recite) report their load states here. */
    default MutableLiveData<LoadResult> getSubmitState() {
        return getStateEvents();
    }

    /** Controllers without a submit step (recite) have nothing to send. */
    default void submitExercise() {
    }

    /** Drops data the controller caches beyond the exercise; nothing by default. */
    default void clearData() {
    }
}
