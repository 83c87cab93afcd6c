/*
 * Opens the jam screens through the Router by path strings built from the course.
 */
package unnamed;

import android.content.Context;

/**
 * Navigation of the forecast (gufen) jam list: its history and a jam's exercise page.
 */
public class JamNavigator {

    /**
     * The course's past forecasts, from which each report opens.
     */
    public static void openJamHome(Context context, String tiCourse) {
        Router.getInstance().open(context, String.format("/%s/gufen/history", tiCourse));
    }

    /**
     * The exercise page of a jam that is running or may be entered early.
     */
    public static void openJamDetail(Context context, String tiCourse, int jamId) {
        // For example, course "shenlun" and jam 12 give "/shenlun/gufen/12/exercise".
        Router.getInstance().open(context, String.format("/%s/gufen/%s/exercise", tiCourse, jamId));
    }
}
