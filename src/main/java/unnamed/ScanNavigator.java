/*
 * Builds routes and hands them to Router: two fixed paths, each with one boolean parameter, and an
 * exercise path built from the course's prefix.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * Opens the scan screens and the exercise a scanned code points at.
 */
public class ScanNavigator {

    public static void openScan(Context context, boolean showScanHelpEntry) {
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder()
                .path("/scan")
                .param("showScanHelpEntry", showScanHelpEntry)
                .build());
    }

    public static void openScanHelp(Context context, boolean showEnterView) {
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder()
                .path("/scan/help")
                .param("showEnterView", showEnterView)
                .build());
    }

    public static void openExercise(Context context, int courseId, int exerciseId) {
        String prefix = CourseManager.getInstance().getCoursePrefixById(courseId);
        // The prefix comes from CourseManager, so prefix p and exercise 12 give /p/exercise/12. A
        // null prefix would be printed as "null".
        Router.getInstance().open(context, String.format("/%s/exercise/%s", prefix, exerciseId));
    }
}
