/*
 * An implementation provides the four render methods. The set methods are defaults that pass their
 * arguments straight through, so callers may use either name.
 */
package unnamed;

import java.util.List;

/**
 * Replay controls and the bar that shows them.
 */
public interface PlayerControl {

    /**
     * The bottom bar's play button, speed, progress (seconds) and mark ticks.
     */
    interface View {
        void renderPlayState(boolean playing);

        void renderSpeed(float speed);

        /**
         * Both values are whole seconds and go to the view unchanged.
         */
        void renderProgress(int currSeconds, int totalSeconds);

        void renderTicks(List<Integer> ticks);

        default void setPlaying(boolean playing) {
            renderPlayState(playing);
        }

        default void setSpeed(float speed) {
            renderSpeed(speed);
        }

        default void setProgress(int currSeconds, int totalSeconds) {
            renderProgress(currSeconds, totalSeconds);
        }

        default void setMarks(List<Integer> ticks) {
            renderTicks(ticks);
        }
    }
}
