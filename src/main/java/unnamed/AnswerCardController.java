/*
 * Contract between an answer-card screen and whatever holds the exercise: question ids in page
 * order, plus a per-question state from the STATE_ constants below.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * What a solution answer card reads: the questions in page order, how each was answered, and
 * when the data is there (state 1 once loaded).
 */
public interface AnswerCardController {

    int STATE_UNANSWERED = 0;
    int STATE_CORRECT = 1;
    int STATE_WRONG = 2;
    /** Answered, but nothing to compare with (subjective questions). */
    int STATE_ANSWERED = 3;

    /** The loaded data (the exercise); null before it is loaded. */
    Object getData();

    /**
     * Question ids in page order. AnswerCardData.Builder treats null as having no cells.
     */
    List<Long> getIds();

    LiveData<Integer> getStateLiveData();

    /** One of the STATE_ values for the question. */
    int getAnswerState(long questionId);
}
