/*
 * Lets a question screen hand its bar, pager and controller to one object that binds the exercise
 * for a course, and reads or sets the index of the question shown.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.question.common.view.ExerciseBar;

/**
 * Shows the questions of a loaded exercise on a question screen (pager, bar items, index).
 */
public interface ExerciseViewDelegate {

    void bindExercise(@NonNull String tiCourse, ExerciseBar questionBar, ViewPager viewPager, ExerciseController controller);

    int getCurrentIndex();

    void setCurrentIndex(int index);
}
