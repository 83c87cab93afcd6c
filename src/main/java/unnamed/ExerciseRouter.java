/*
 * Builds routes to exercise, report and lecture-exercise screens. Each method sets a path under
 * the str prefix, plus its extras, on a RouteRequest.Builder and hands the built request to the
 * shared Router. No argument is checked; a null str prints as "null" in the path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.business.ke.data.Lecture;

import java.util.Locale;

public class ExerciseRouter extends RouteLauncher {

    public static void openExerciseHistory(Activity activity, String str, long lectureId) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // With str "xyz" and lectureId 7 the path is "/xyz/lecture/7/smallclass/exercise/history".
        routeRequestBuilder.path(String.format("/%s/lecture/%s/smallclass/exercise/history", str, lectureId));
        Router.getInstance().navigate(activity, routeRequestBuilder.build());
    }

    public static void openExerciseList(Activity activity, String str, Lecture lecture) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // lecture must not be null, because its id is read for the path; the same object also
        // travels as the "lecture" extra.
        routeRequestBuilder.path(String.format("/%s/lecture/%s/smallclass/exercise/list", str, lecture.getId()));
        routeRequestBuilder.putExtra("lecture", lecture);
        Router.getInstance().navigate(activity, routeRequestBuilder.build());
    }

    public static void openReportMiniKds(Context context, String str, int courseId, int exerciseId) {
        Router router = Router.getInstance();
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.path(String.format("/%s/report/minimkds", str));
        // The course id key is "course_id" here but "courseId" in openExerciseReport, so the two
        // receiving screens read different keys.
        routeRequestBuilder.putExtra("course_id", courseId);
        routeRequestBuilder.putExtra("exerciseId", exerciseId);
        router.navigate(context, routeRequestBuilder.build());
    }

    public static void openExercise(Context context, String str, int courseId, int exerciseId, int from) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // Example: str "xyz", exerciseId 42 and from 3 route to "/xyz/exercise/42" with "from" 3. The %s
        // conversions print via toString, so Locale.CHINESE does not change the digits.
        routeRequestBuilder.path(String.format(Locale.CHINESE, "/%s/exercise/%s", str, exerciseId));
        routeRequestBuilder.putExtra("from", from);
        RouteRequest build = routeRequestBuilder.build();
        Router.getInstance().navigate(context, build);
    }

    public static void openExerciseCreate(Context context, String str, int courseId, RequestParams requestParams) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.path(String.format(Locale.CHINESE, "/%s/exercise/create", str));
        routeRequestBuilder.putExtra("createForm", requestParams);
        // from is fixed at -1 here instead of coming from a parameter, and courseId is never
        // placed in the request.
        routeRequestBuilder.putExtra("from", -1);
        RouteRequest build = routeRequestBuilder.build();
        Router.getInstance().navigate(context, build);
    }

    public static void openExerciseReport(Activity activity, String str, int courseId, int exerciseId, int from) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // Unlike openExercise, the exercise id travels as an extra with the course id rather than
        // in the path.
        routeRequestBuilder.path(String.format("/%s/report", str));
        routeRequestBuilder.putExtra("courseId", courseId);
        routeRequestBuilder.putExtra("exerciseId", exerciseId);
        routeRequestBuilder.putExtra("from", from);
        RouteRequest build = routeRequestBuilder.build();
        Router.getInstance().navigate(activity, build);
    }

    /**
     * A submitted exercise opens on its solution pages.
     */
    public static void openSubmittedExercise(Context context, String str, int courseId, int exerciseId) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // Only the path carries data; no extras are added, so courseId does not reach the solution
        // screen.
        routeRequestBuilder.path(String.format(Locale.CHINESE, "/%s/exercise/%s/solution", str, exerciseId));
        Router.getInstance().navigate(context, routeRequestBuilder.build());
    }
}
