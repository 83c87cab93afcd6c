/*
 * Holds one lazily created helper with two optional entries, one for opening an exercise and one
 * for opening its report. Both fields are public and stay null until a module assigns them, and
 * the getters pass that null on to callers.
 */
package unnamed;

import android.content.Context;

/**
 * Lets a module take over how a tiku exercise or its report is opened from a 精品班 task; with
 * nothing registered the default exercise and report routes are used.
 */
public class ExerciseRouteHelper {
    public static ExerciseRouteHelper instance;

    public ExerciseEntry exerciseEntry;
    public ReportEntry reportEntry;

    public static ExerciseRouteHelper getInstance() {
        if (instance == null) {
            // The lock is taken only while the instance is still null; later calls return without
            // locking.
            synchronized (ExerciseRouteHelper.class) {
                if (instance == null) {
                    instance = new ExerciseRouteHelper();
                }
            }
        }
        return instance;
    }

    public ExerciseEntry getExerciseEntry() {
        return exerciseEntry;
    }

    public ReportEntry getReportEntry() {
        return reportEntry;
    }

    public interface ExerciseEntry {
        void open(Context context, String tikuPrefix, long exerciseId);
    }

    public interface ReportEntry {
        void open(Context context, String tikuPrefix, long exerciseId);
    }
}
