/*
 * Paging contract for solution browsing screens: the course, the current index, the question ids,
 * the data source behind the pages, and page shifting after an answer.
 */
package unnamed;

import java.util.List;

/**
 * A screen paging through solutions it browses (favourites, notes, keypoints, search results).
 */
public interface SolutionPageHolder {

    String getTiCourse();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    List<Long> getQuestionIds();

    SolutionDataSource getDataSource();

    /** Moves to the next or previous page after the question was answered. */
    void shiftPage(boolean isNext, long questionId);
}
