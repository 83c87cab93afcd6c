/*
 * Contract for a mock exam solution screen: its course, its page ids and current index, the
 * SolutionProvider and SolutionLoader its fragments read from, and page shifting after an answer.
 */
package unnamed;

import java.util.List;

/**
 * A mock exam solution screen: the pages it shows and where its solution fragments get their data.
 */
public interface SolutionHost {

    String getTiCourse();

    /** Question ids of the pages, in page order (only the wrong ones in wrong-only mode). */
    List<Long> getPageQuestionIds();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    SolutionProvider getSolutionProvider();

    SolutionLoader getSolutionLoader();

    /** Moves to the next or previous page after the question was answered. */
    void shiftPage(boolean next, long questionId);

    /**
     * Both tracking switches default to off, so a host turns them on by overriding them.
     */
    default boolean isPageTracked() {
        return false;
    }

    default boolean isPageDurationTracked() {
        return false;
    }
}
