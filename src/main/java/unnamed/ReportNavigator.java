/*
 * Routes to one jam's forecast report page, built from the course and the jam id.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the report of one forecast (gufen) jam.
 */
public class ReportNavigator {

    public static void toReport(Context context, String tiCourse, long jamId) {
        Router.getInstance().open(context, String.format("/%s/gufen/%s/report", tiCourse, jamId));
    }
}
