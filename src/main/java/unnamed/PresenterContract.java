/*
 * Two default methods. submitAnswer forwards to onAnswerSelected, which does nothing, so an
 * implementor overrides onAnswerSelected to receive every submission.
 */
package unnamed;

import com.vallenix.android.module.video.data.VideoQuestion;

import java.util.List;

/**
 * The quiz presenter as the panel sees it: a submitted answer goes to the room.
 */
public interface PresenterContract {

    default void submitAnswer(VideoQuestion question, List<Integer> selected) {
        onAnswerSelected(question, selected);
    }

    default void onAnswerSelected(VideoQuestion question, List<Integer> selected) {
    }
}
