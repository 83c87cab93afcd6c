package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A page with a title, a settable index and a list of timestamps.
 */
public interface PageIndexHolder {
    /** The course (prefix) the pages belong to. */
    String getTiCourse();

    CharSequence getTitle();

    default void setIndex(int index) {
    }

    default int getIndex() {
        return getCurrentIndex();
    }

    default List<Long> getTimestamps() {
        return Collections.emptyList();
    }

    default void notifyPlayback(boolean isPaused, long paused) {
    }

    /** Index of the question page shown now. */
    default int getCurrentIndex() {
        return 0;
    }

    /** Ids of the questions the pages show, in page order. */
    default List<Long> getPageIndex() {
        return Collections.emptyList();
    }

    default String getCoursePrefix() {
        return getTiCourse();
    }

    /** "practice", "exam", ...: how the questions of the page are answered. */
    default String getExerciseMode() {
        return "practice";
    }

    /** An answer's time changed; hosts that page on answer move to the next question. */
    default void onAnswerTimeChange(boolean allowShift, long primaryTime) {
    }

    /** Ids of the questions the pages show, in page order. */
    default List<Long> getQuestionIds() {
        return getPageIndex();
    }

    /** The shown page changed. */
    default void onPageChanged(int position) {
    }

    /** Which banner the pages show; 0 for none. */
    default int getBannerType() {
        return 0;
    }

    /** A member video on the page went to or left full screen. */
    default void onVipVideoState(boolean isFullScreen, long auto) {
    }
}
