/*
 * Builds a per-user key for a solution index; user 42, course "math", exercise 7 in browse mode
 * gives "42_math_browse.solution.index_exercise_7_true".
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

public final class ExerciseSolutionUtils {

    public static int getIndex(Exercise exercise) {
        return 0;
    }

    public static void setIndex(Exercise exercise, int index) {
    }

    public static String getSolutionIndexKey(String tiCourse, long exerciseId, boolean isInBrowseMode) {
        return String.format("%s_%s_%s_exercise_%s_%s", UserManager.getInstance().getUserIdOrZero(), tiCourse, "browse.solution.index", exerciseId, isInBrowseMode);
    }
}
