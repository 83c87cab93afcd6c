/*
 * Routes to the mock exam position-select page of a course. Both entry points build the same
 * request (path, exam id, name, status, enroll mode, source and request code), and
 * startPositionEnroll adds the list of position metas before routing.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;

import java.util.ArrayList;

/**
 * Opens the mock exam position page, where modes 2 and 3 enroll with a chosen position; the page
 * returns the enrolled "jam_id" to the caller's requestCode.
 */
public final class EnrollPageLauncher {

    public static void startEnroll(Activity activity, String tiCourse, int jamId, String jamName, int jamStatus,
                                   int enrollMode, int from, int requestCode) {
        Router.getInstance().route(activity, builder(tiCourse, jamId, jamName, jamStatus, enrollMode, from, requestCode).build());
    }

    public static void startPositionEnroll(Activity activity, String tiCourse, int jamId, String jamName, int jamStatus,
                                           int enrollMode, ArrayList<JamEnrollPositionMeta> positionMetas, int from,
                                           int requestCode) {
        RouteRequest.RouteRequestBuilder builder = builder(tiCourse, jamId, jamName, jamStatus, enrollMode, from, requestCode);
        // Only this entry point sends positionMetas; startEnroll leaves them out.
        builder.addParam("positionMetas", positionMetas);
        Router.getInstance().route(activity, builder.build());
    }

    public static RouteRequest.RouteRequestBuilder builder(String tiCourse, int jamId, String jamName, int jamStatus,
                                                           int enrollMode, int from, int requestCode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The course becomes the first path segment: tiCourse "gwy" gives
        // "/gwy/mkds/position/select".
        builder.path(String.format("/%s/mkds/position/select", tiCourse));
        builder.addParam("jamId", jamId);
        builder.addParam("jamName", jamName);
        builder.addParam("jamStatus", jamStatus);
        builder.addParam("enrollMode", enrollMode);
        builder.addParam("from", from);
        // The request code lets the result of the opened page come back to the activity.
        builder.setRequestCode(requestCode);
        return builder;
    }
}
