/*
 * Callbacks for a video's in-class quiz panel: showing a question, reacting to an option tap,
 * revealing the answer and the class summary, and hiding each of them. The interface extends
 * LifecycleObserver.
 */
package unnamed;

import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import java.util.List;

/**
 * The in-class quiz panel: shows a question, the learner's answer and the class summary.
 */
public interface QuestionListener extends LifecycleObserver {

    void renderQuestion(VideoQuestion question);

    void onOptionSelected(int index);

    void showAnswer(VideoQuestion question, List<Integer> selectedAnswers);

    void showSummary(VideoQuestion question, VideoQuestionSummary.AnswerSummary answerSummary, List<Integer> answers);

    void hideSummary();

    void hideQuestion();
}
