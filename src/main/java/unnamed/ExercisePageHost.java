/*
 * Describes an activity that pages through one exercise's questions and shares one view model
 * across its pages. It gets moved between pages through shiftPage and notified through
 * onPageChanged.
 */
package unnamed;

import java.util.List;

/**
 * An activity that pages through the questions of one exercise: its question-bank prefix, the
 * question ids in page order and the view model its question pages share.
 */
public interface ExercisePageHost extends PageIndexHolder {

    String getTikuPrefix();

    int getTitleMode();

    List<Long> getQuestionIds();

    QuestionViewModel createViewModel();

    void shiftPage(boolean forward, long delay);

    void onPageChanged(int position);

    /**
     * For a paging host, the course reported through PageIndexHolder is its question-bank prefix.
     */
    @Override
    default String getTiCourse() {
        return getTikuPrefix();
    }
}
