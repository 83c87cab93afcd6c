/*
 * Both overloads end in one Router call to the preparation route, passing the course, both ids and
 * the 精品班 flag as route parameters. The UserJam overload only pulls the ids out of the object.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.interview_jams.prepare.data.UserJam;

/**
 * Opens the exam preparation page of a user's interview jam (the page that leads into the exam, its
 * report and the rooms).
 */
public class ExamLauncher {

    public static void launch(Context context, String tiCourse, long userJamId, long jamId, boolean fromJingpinban) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/interview_mock/prepare");
        builder.addParam("tiCourse", tiCourse);
        builder.addParam("userJamId", userJamId);
        builder.addParam("jamId", jamId);
        builder.addParam("fromJingpinban", fromJingpinban);
        Router.getInstance().route(context, builder.build());
    }

    public static void launch(Context context, String tiCourse, UserJam userJam, boolean fromJingpinban) {
        // A null userJam opens nothing.
        if (userJam == null) {
            return;
        }
        // A missing interviewJam is sent as jamId 0 rather than stopping the launch.
        long jamId = userJam.interviewJam != null ? userJam.interviewJam.id : 0;
        launch(context, tiCourse, userJam.id, jamId, fromJingpinban);
    }
}
