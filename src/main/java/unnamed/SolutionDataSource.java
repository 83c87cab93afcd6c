/*
 * Read side of a solution screen: the exercise, the ordered question ids that define the pages,
 * and per-question lookups of solution, user answer and analysis. It also receives a notification
 * whenever the current page changes.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;

import java.util.List;

/**
 * The solutions a solution screen shows: the exercise, its questions in page order, and per
 * question the solution, the user's answer and its analysis.
 */
public interface SolutionDataSource {

    Exercise getExercise();

    List<Long> getQuestionIds();

    Solution getSolution(long questionId);

    UserAnswer getUserAnswer(long questionId);

    /** A question analysis or a writing analysis; null when there is none. */
    Object getAnalysis(long questionId);

    void onPageChanged(long questionId);
}
