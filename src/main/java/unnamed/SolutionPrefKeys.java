/*
 * Builds the preference key under which a solution screen stores the last viewed position.
 */
package unnamed;

/**
 * Preference keys of the solution screens.
 */
public class SolutionPrefKeys {

    /** Where the user left an exercise's solutions, per user, course, exercise and error-only mode. */
    public static String getKey(String tiCourse, long exerciseId, boolean onlyError) {
        // User id 5, course "xingce", exercise 42 and onlyError true give
        // "5_xingce_exercise.solution.index_42_error". The leading user id keeps the keys of
        // different users apart.
        return String.format("%s_%s_%s_%s_%s", UserManager.getInstance().getUserIdOrZero(), tiCourse,
                "exercise.solution.index", exerciseId, onlyError ? "error" : "all");
    }
}
