/*
 * Opens the report of a submitted exercise at the URL that ExerciseRoutes builds, and returns
 * whatever Router.open reports.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.Sheet;

/**
 * Opens the report of a submitted exercise.
 */
public class ReportRouter {

    public static boolean openReport(Context context, String tiCourse, long exerciseId, Sheet sheet) {
        return Router.getInstance().open(context, ExerciseRoutes.buildReportUrl(tiCourse, exerciseId, sheet));
    }

    /**
     * Delegates to openReport with the same arguments and result.
     */
    public static boolean openExerciseReport(Context context, String tiCourse, long exerciseId, Sheet sheet) {
        return openReport(context, tiCourse, exerciseId, sheet);
    }
}
