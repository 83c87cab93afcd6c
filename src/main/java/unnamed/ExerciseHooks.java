/*
 * Keeps one eagerly created registry with two replaceable openers, for an exercise and for its
 * report. The fields are public and null until someone assigns them, so callers must check for
 * null before opening.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Openers another part of the app may install for exercises and their reports; with none
 * installed callers open the default routes.
 */
public class ExerciseHooks {

    public interface ExerciseOpener {
        void open(FbActivity activity, String tiCourse, long exerciseId);
    }

    public interface ReportOpener {
        void open(FbActivity activity, String tiCourse, long exerciseId);
    }

    public static final ExerciseHooks instance = new ExerciseHooks();

    /**
     * Stays null until another part of the app installs an opener, and the getters then return
     * null.
     */
    public ExerciseOpener exerciseOpener;
    public ReportOpener reportOpener;

    public static ExerciseHooks getInstance() {
        return instance;
    }

    public ExerciseOpener getExerciseOpener() {
        return exerciseOpener;
    }


    public ReportOpener getReportOpener() {
        return reportOpener;
    }

}
