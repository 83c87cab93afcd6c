/*
 * Holds the course prefix and question ids given at construction, with no loading of its own; the
 * list is kept as the caller passed it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;

/** The questions of one question-bank course (tiCourse) that a paged question screen shows. */
public class QuestionViewModel extends ViewModel {
    public final String tiCourse;
    public final List<Long> questionIds;

    public QuestionViewModel(String tiCourse, List<Long> questionIds) {
        this.tiCourse = tiCourse;
        this.questionIds = questionIds;
    }
}
