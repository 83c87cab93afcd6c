/*
 * Opens the one-to-one screens through the app router from a given context. Each method builds a
 * RouteRequest path from the ids it is given, adds query params and a request code where the
 * caller's activity result needs one, and routes it. openStudentExercise routes a plain path
 * string instead. Exercises and their reports split on data type 10 into shenlun paths keyed by
 * exercise id and tiku paths keyed by prefix.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.one_to_one.detail.reservation.ModuleModel;

import java.util.Locale;

public class One2OneExerciseRouter {

    public static void openEpisodePlay(Context context, PrefixEpisode prefixEpisode) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The path is built from the episode's prefix and id, e.g. prefix "gwy" and id 42 give
        // "/gwy/episode/42/play".
        builder.setPath(String.format(Locale.US, "/%s/episode/%d/play", prefixEpisode.getKePrefix(), prefixEpisode.getId()));
        // bizId and bizType are taken from the episode unchanged, and favorites are turned off on
        // the play screen.
        builder.addParam("bizId", prefixEpisode.getBizId());
        builder.addParam("bizType", prefixEpisode.getBizType());
        builder.addParam("favoriteEnable", Boolean.FALSE);
        // The request codes 2103 and 2102 let the caller tell which screen returned in its
        // activity result.
        builder.setRequestCode(2103);
        RouteRequest request = builder.build();
        router.route(context, request);
    }

    public static void openExperienceBrief(Context context, String prefix, long subjectId) {
        // The host comes from PathUtils, so the brief page is loaded from that base url in the
        // browser route.
        String host = PathUtils.getBaseUrl();
        // The subject id is formatted with %d, so it must stay a numeric type.
        String s = String.format(Locale.CHINA,
                "%s/depot/vallenix-qa-center/index.html?prefix=%s&type=one2oneExperienceBrief&subjectId=%d",
                host,
                prefix,
                subjectId);
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The "/browser" route receives the built address as its url param, together with a fixed
        // title.
        builder.setPath("/browser");
        builder.addParam("title", "体验课内容介绍");
        builder.addParam("url", s);
        RouteRequest request = builder.build();
        router.route(context, request);
    }

    public static void openExercise(Context context, ModuleModel.TikuExercise exercise) {
        // Opens an exercise with the default request code 2102.
        openExerciseWithRequestCode(context, exercise, 2102);
    }

    /**
     * The given request code is attached to whichever screen opens, so the caller can pick its own
     * code or use the 2102 default.
     */
    public static void openExerciseWithRequestCode(Context context, ModuleModel.TikuExercise exercise, int requestCode) {
        // A null exercise is ignored silently.
        if (exercise == null) {
            return;
        }
        // Data type 10 goes to the shenlun screen keyed by its exercise id; every other type uses
        // the tiku prefix path.
        if (exercise.getDataType() == 10) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/shenlun/exercise");
            // This reads getShenlunExercise() without a null check, so a type 10 exercise must
            // carry shenlun data.
            builder.addParam("exerciseId", exercise.getShenlunExercise().getTikuExerciseId());
            builder.setRequestCode(requestCode);
            RouteRequest request = builder.build();
            Router.getInstance().route(context, request);
        } else {
            // The non-shenlun branch assumes getExercise() is non-null.
            ModuleModel.ExerciseInfo exerciseInfo = exercise.getExercise();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // For example, prefix "xingce" and id 5 give "/xingce/exercise/5". Unlike the shenlun
            // branch, the exercise id goes in the path rather than in a param.
            builder.setPath(String.format(Locale.CHINESE, "/%s/exercise/%d",
                    exerciseInfo.getTikuPrefix(), exerciseInfo.getTikuExerciseId()));
            builder.setRequestCode(requestCode);
            RouteRequest request = builder.build();
            Router.getInstance().route(context, request);
        }
    }

    public static void openInterviewMockPrepare(Context context, int userJamId, String biz) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/interview_mock/prepare");
        // The jam id is sent as an int, and the biz string is sent under the tiCourse key.
        builder.addParam("userJamId", userJamId);
        builder.addParam("tiCourse", biz);
        RouteRequest request = builder.build();
        Router.getInstance().route(context, request);
    }

    public static void openStudentExercise(Context context, String prefix, long exerciseId) {
        // The id is formatted with %s, so a long of 7 gives "/p/mnms/student/exercise/7" with no
        // locale digit grouping.
        Router.getInstance().route(context, String.format(Locale.getDefault(), "/%s/mnms/student/exercise/%s", prefix, exerciseId));
    }

    public static void openInterviewExamReport(Context context, int jamId, String prefix) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/interview_mock/exam_report");
        builder.addParam("tiCourse", prefix);
        // The same jam id is sent under both userJamId and jamId.
        builder.addParam("userJamId", jamId);
        builder.addParam("jamId", jamId);
        RouteRequest request = builder.build();
        Router.getInstance().route(context, request);
    }

    public static void openExerciseReport(Context context, ModuleModel.TikuExercise exercise) {
        // A null exercise opens nothing, just as in the exercise opener.
        if (exercise == null) {
            return;
        }
        // Reports use the same type 10 split as openExerciseWithRequestCode, but carry no request
        // code.
        if (exercise.getDataType() == 10) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/shenlun/report");
            builder.addParam("exerciseId", exercise.getShenlunExercise().getTikuExerciseId());
            RouteRequest request = builder.build();
            Router.getInstance().route(context, request);
        } else {
            ModuleModel.ExerciseInfo exerciseInfo = exercise.getExercise();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            // The tiku report path also sends the course id along with the exercise id.
            builder.setPath(String.format("/%s/report", exerciseInfo.getTikuPrefix()));
            builder.addParam("courseId", exerciseInfo.getTikuCourseId());
            builder.addParam("exerciseId", exerciseInfo.getTikuExerciseId());
            RouteRequest request = builder.build();
            Router.getInstance().route(context, request);
        }
    }

}
