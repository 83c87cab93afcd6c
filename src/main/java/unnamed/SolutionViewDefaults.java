/*
 * Shared defaults for solution views: a preference key for the last viewed page, and index
 * accessors that pin single-question views to page 0.
 */
package unnamed;

import com.vallenix.android.gwy.question.exercise.solution.view.SolutionView;

/**
 * What solution views share: where the last viewed page is kept, and the index of views that
 * show a single question.
 */
public class SolutionViewDefaults {

    /** Preference key of the last viewed page of an exercise's solutions (all or wrong only). */
    public static String buildKey(String tiCourse, long exerciseId, boolean onlyError) {
        // ("xingce", 42, false) gives "solution.index.xingce.42.all"; with true the key ends in
        // ".wrong" instead.
        return String.format("solution.index.%s.%s.%s", tiCourse, exerciseId, onlyError ? "wrong" : "all");
    }

    /** A view with one question is always on its first page. */
    public static int getCurrentIndex(SolutionView view) {
        return 0;
    }

    /**
     * Left empty, because getCurrentIndex is fixed at 0 and there is no index to store.
     */
    public static void setCurrentIndex(SolutionView view, int index) {
    }
}
