/*
 * Data contract for mock exam solution screens: the exercise, the ordered ids, and per-question
 * lookups of solution, answer and analysis. It also holds LiveData for solutions still loading and
 * for the overall load state.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

/**
 * The solutions of a solution screen, with a holder per question for those still loading and the
 * load state (1 loaded, 2 failed).
 */
public interface SolutionProvider {

    /**
     * Typed as Integer, unlike the raw load-status holder of SolutionLiveDataSource.
     */
    MutableLiveData<Integer> getLoadState();

    MutableLiveData<Solution> getSolutionLiveData(long questionId);

    List<Long> getQuestionIds();

    Solution getSolution(long questionId);

    UserAnswer getUserAnswer(long questionId);

    Exercise getExercise();

    /** A question analysis; null when there is none. */
    Object getAnalysis(long questionId);
}
