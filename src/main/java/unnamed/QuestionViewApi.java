/*
 * The calls the presenter makes on the quiz panel, each mapped by a default method onto a
 * QuestionListener method. Implementers only write the listener methods: renderQuestion,
 * showAnswer, showSummary and hideSummary. Each presenter call then lands on one of them
 * unchanged.
 */
package unnamed;

import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import java.util.List;

/**
 * The quiz panel as the question presenter drives it from engine events.
 */
public interface QuestionViewApi extends QuestionListener {

    default void showQuestion(VideoQuestion question) {
        renderQuestion(question);
    }

    /**
     * Passes the user's chosen answers straight through to showAnswer.
     */
    default void showMyAnswer(VideoQuestion question, List<Integer> answers) {
        showAnswer(question, answers);
    }

    default void showAnswerSummary(VideoQuestion question, VideoQuestionSummary.AnswerSummary answerSummary,
                                   List<Integer> answers) {
        showSummary(question, answerSummary, answers);
    }

    /**
     * After the question is removed its summary goes too.
     */
    default void clearQuestion() {
        hideSummary();
    }
}
