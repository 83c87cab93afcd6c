/*
 * Hands a solution screen's fragments what they share: the course, the two data sources they read
 * solutions from, the layout, the ordered question ids and the current page, and takes back page
 * changes and moves after an answer.
 */
package unnamed;

import java.util.List;

/**
 * An exercise's solution screen: its pages and where its solution fragments get their data.
 */
public interface ExerciseSolutionHost {

    String getTiCourse();

    SolutionLiveDataSource getSolutionLiveDataSource();

    SolutionDataSource getSolutionDataSource();

    int getLayoutId();

    int getCurrentIndex();

    List<Long> getQuestionIds();

    void onIndexChanged(int index);

    /** Moves on after an answer; showTooltip asks to tell the user why the page changed. */
    void onShiftPage(boolean showTooltip, long questionId);
}
