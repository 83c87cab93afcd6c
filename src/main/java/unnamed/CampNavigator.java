/*
 * Static navigation helpers for training-camp screens. Most build a RouteRequest with a path,
 * extras and a request code, then pass it to Router.getInstance().navigate. Summary, rank and
 * browser helpers also pull course prefix, product, class and UI type from CampHomeStatus.
 * openMixExercise and openMixReport first fetch exercise info through loadExerciseInfo, which
 * shows a loading dialog. Only after that do they choose the route from the returned exercise
 * type. openLink and openCourseH5 also record a StatisticsLogger event.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.summary.CampSummaryUtils;
import com.vallenix.android.training_camp.summary.FeedSummary;

import io.reactivex.schedulers.Schedulers;
import java.util.Locale;

public class CampNavigator {

    /**
     * The dialog stays up until the fetch succeeds or fails, and both paths dismiss it on the main
     * thread.
     */
    public static void loadExerciseInfo(final Activity activity, final DialogManager dialogManager, final int productId,
                                        long exerciseId, final ResultFunction<CampSummaryUtils.ExerciseInfo, Void> callback) {
        dialogManager.showDialog(activity, "打开中...");
        // The lookup always uses the shenlun prefix. It runs on the io scheduler and delivers
        // results on MainThreadScheduler's scheduler, so the callback may touch UI.
        ExerciseService.getInstance().fetchExerciseInfo("shenlun", exerciseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<CampSummaryUtils.ExerciseInfo>() {
                    @Override
                    public void onNext(CampSummaryUtils.ExerciseInfo exerciseInfo) {
                        super.onNext(exerciseInfo);
                        dialogManager.dismissDialog();
                        // A null callback is allowed. Errors only dismiss the dialog and never
                        // reach the callback, so callers only hear about success.
                        if (callback != null) {
                            callback.apply(exerciseInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dialogManager.dismissDialog();
                    }
                });
    }

    public static void openCampSummaryByExercise(Context context, CampHomeStatus campHomeStatus,
                                                 CampExercise campExercise) {
        // CampSummaryHelper picks the path variant. An exercise whose status is 1 is opened with
        // request code 1998, and any other status uses 1999.
        int summaryType = CampSummaryHelper.getSummaryType(campHomeStatus, campExercise);
        openCampSummaryPage(context, campHomeStatus, campExercise.getExerciseId(),
                campExercise.getStatus() == 1 ? 1998 : 1999, summaryType);
    }

    /** 打开链接 */
    public static void openLink(Context context, String link) {
        // A null or empty link returns early, so no statistics event is recorded.
        if (TextUtils.isEmpty(link)) {
            return;
        }

        // The "http" prefix also matches https links, which open in the in-app browser route.
        // Anything else is treated as a router path. The statistics event is sent after either
        // branch.
        if (link.startsWith("http")) {
            openBrowser(context, link);
        } else {
            Router.getInstance().navigateByPath(context, link);
        }
        StatisticsLogger.trackWithId(10013206L);
    }

    /** 打开文章详情页 */
    public static void openArticleSummary(Context context, FeedSummary feedSummary) {
        // A null summary is ignored. Otherwise the route path is the summary's content URL, the
        // whole summary is passed as the "article" extra, and the request code is 1992.
        if (feedSummary == null) {
            return;
        }

        Router.getInstance().navigate(context,
                new RouteRequest.RouteRequestBuilder().setPath(feedSummary.getContentURL())
                        .putExtra("article", feedSummary)
                        .setRequestCode(1992).build());
    }

    public static void openBrowser(Context context, String url) {
        // Opens the /browser route with the title bar off and the float bar and light mode on,
        // passing the url as an extra.
        Router.getInstance().navigate(context,
                new RouteRequest.RouteRequestBuilder().setPath("/browser").putExtra("hasTitleBar", Boolean.FALSE)
                        .putExtra("isFloatBar", Boolean.TRUE).putExtra("isLightMode", Boolean.TRUE).putExtra("url", url).build());
    }

    public static void openLectureVideo(Context context, String prefix, long remoteId) {
        // The lecture segment is always 0. For example, prefix "p" and remoteId 42 give
        // "/p/lecture/0/episode/42/video". Downloading is turned off.
        Router.getInstance().navigate(context, new RouteRequest.RouteRequestBuilder()
                .setPath(String.format("/%s/lecture/%s/episode/%s/video", prefix, 0, remoteId))
                .putExtra("downloadEnable", Boolean.FALSE).build());
    }

    /** 打开H5 */
    public static void openCourseH5(Context context, CampHomeStatus status) {
        // UI type 1 maps to 3, and every other type maps to 0. The URL is built from
        // CampUrls.campRankUrl with the same five arguments openRank uses, but it is opened in the
        // browser route.
        int trampType = status.uiType == 1 ? 3 : 0;
        openBrowser(context, String.format(Locale.CHINA, CampUrls.campRankUrl, status.getProductId(), status.getClassId(),
                status.getCoursePrefix(), status.getStatus(), trampType));
        StatisticsLogger.trackWithId(10013201L);
    }

    /**
     * A finished level opens its summary page; any other one opens the exercise, exams with a
     * forced countdown.
     */
    public static void openExercise(Context context, CampHomeStatus status, CampExercise exercise) {
        if (exercise.getStatus() == CampExercise.STATUS_FINISHED) {
            openCampSummaryByExercise(context, status, exercise);
            return;
        }
        int passMode;
        // The six exam-like sheet types get passMode 1, which makes the five-argument openExercise
        // add forceCountDown. All other types pass 0, so supportAnn stays false as well.
        switch (exercise.getSheetType()) {
            case CampExercise.SHEET_TYPE_TEST_EXERCISE:
            case CampExercise.SHEET_TYPE_TEST_EXERCISE_HELL:
            case CampExercise.SHEET_TYPE_SIMU_EXAM_EXERCISE:
            case CampExercise.SHEET_TYPE_FINAL_EXAM_EXERCISE:
            case CampExercise.SHEET_TYPE_ULTIMATE_EXAM_EXERCISE:
            case CampExercise.SHEET_TYPE_MNKS_EXERCISE:
                passMode = 1;
                break;
            default:
                passMode = 0;
                break;
        }
        // Unfinished exercises always open with request code 1999.
        openExercise(context, status.getCoursePrefix(), exercise.getExerciseId(), 1999, passMode);
    }

    /**
     * Forwards to the five-argument openExercise with the caller's request code and pass mode,
     * using only the course prefix from status.
     */
    public static void openExerciseDetail(Context context, CampHomeStatus status, long exerciseId, int requestCode, int passMode) {
        openExercise(context, status.getCoursePrefix(), exerciseId, requestCode, passMode);
    }

    /** 打开排行榜 */
    public static void openRank(Context context, CampHomeStatus status) {
        // The UI type is mapped the same way as in openCourseH5. The rank URL travels as an extra
        // to the native /trainingCamp/rank page, along with the product and class ids.
        int trampType = status.uiType == 1 ? 3 : 0;
        String url = String.format(Locale.CHINA, CampUrls.campRankUrl, status.getProductId(), status.getClassId(),
                status.getCoursePrefix(), status.getStatus(), trampType);
        Router.getInstance().navigate(context, new RouteRequest.RouteRequestBuilder().setPath("/trainingCamp/rank")
                .putExtra("productId", status.getProductId())
                .putExtra("classId", status.getClassId())
                .putExtra("url", url).build());
    }

    /**
     * Builds "/prefix/exercise/id" with from = 22. supportAnn is true only for passMode 2, and
     * forceCountDown is added only for passMode 1. For example, passMode 2 gives supportAnn true
     * and no forceCountDown.
     */
    public static void openExercise(Context context, String prefix, long exerciseId, int requestCode, int passMode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                .setPath(String.format("/%s/exercise/%s", prefix, exerciseId))
                .putExtra("from", 22)
                .putExtra("supportAnn", passMode == 2)
                .setRequestCode(requestCode);
        if (passMode == 1) {
            builder.putExtra("forceCountDown", 1);
        }

        Router.getInstance().navigate(context, builder.build());
    }

    /**
     * productId is sent under the "courseId" key. The request code is always 1998, matching the
     * one used for finished exercises.
     */
    public static void openReport(Context context, String prefix, int productId, long exerciseId) {
        Router.getInstance().navigate(context,
                new RouteRequest.RouteRequestBuilder().setPath(String.format("/%s/report", prefix))
                        .putExtra("courseId", productId).putExtra("exerciseId", exerciseId)
                        .setRequestCode(1998)
                        .putExtra("from", 22).build());
    }

    /**
     * Type 1 exercises open "/shenlun/exercise/mix/{exerciseId}" with productId as an extra. Any
     * other type opens "/shenlun/camp/{productId}/exercise/{exerciseId}". Both routes use the
     * caller's request code and from = 22.
     */
    public static void openMixExercise(Activity activity, final int productId, final long exerciseId,
                                       final DialogManager dialogManager, final int requestCode) {
        loadExerciseInfo(activity, dialogManager, productId, exerciseId,
                new ResultFunction<CampSummaryUtils.ExerciseInfo, Void>() {
                    @Override
                    public Void apply(CampSummaryUtils.ExerciseInfo exerciseInfo) {
                        dialogManager.dismissDialog();
                        if (exerciseInfo.getType() == 1) {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                                    .setPath(String.format(Locale.US,
                                            "/%s/exercise/mix/%d",
                                            "shenlun", exerciseId))
                                    .putExtra("productId", productId).setRequestCode(requestCode)
                                    .putExtra("from", Integer.valueOf(22));

                            builder.build();

                            Router.getInstance().navigate(activity, builder.build());
                        } else {
                            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                                    .setPath(String.format(Locale.US,
                                            "/shenlun/camp/%d/exercise/%d", productId, exerciseId))
                                    .putExtra("from", Integer.valueOf(22))
                                    .setRequestCode(requestCode);
                            RouteRequest request = builder.build();

                            Router.getInstance().navigate(activity, request);
                        }

                        return null;
                    }
                });
    }

    /**
     * Opens "/shenlun/mix/report/{productId}/{exerciseId}" with request code 1998. It forwards the
     * fetched exercise type, so the report can tell the variants apart.
     */
    public static void openMixReport(Activity activity, final int productId, final long exerciseId,
                                     final DialogManager dialogManager) {
        loadExerciseInfo(activity, dialogManager, productId, exerciseId,
                new ResultFunction<CampSummaryUtils.ExerciseInfo, Void>() {
                    @Override
                    public Void apply(CampSummaryUtils.ExerciseInfo exerciseInfo) {
                        dialogManager.dismissDialog();

                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder().setPath(
                                        String.format(Locale.US, "/%s/mix/report/%d/%d",
                                                "shenlun", productId, exerciseId))
                                .setRequestCode(1998)
                                .putExtra("exerciseType", exerciseInfo.getType());
                        RouteRequest request = builder.build();

                        Router.getInstance().navigate(activity, request);

                        return null;
                    }
                });
    }

    /**
     * summaryType 1 to 5 selects the hell, sub, ultimate, mnks or xingzhengzhifa path segment, and
     * any other value uses the plain summary path. Example: type 3, prefix "p", product 7 and
     * exercise 9 give "/p/trainingCamp/ultimate/summary/7/9".
     */
    public static void openCampSummaryPage(Context context, CampHomeStatus campHomeStatus, long exerciseId, int requestCode,
                                           int summaryType) {

        String path;
        switch (summaryType) {
            case 1:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/hell/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
                break;
            case 2:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/sub/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
                break;
            case 3:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/ultimate/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
                break;
            case 4:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/mnks/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
                break;
            case 5:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/xingzhengzhifa/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
                break;
            default:
                path = String.format(Locale.CHINESE, "/%s/trainingCamp/summary/%d/%d",
                        campHomeStatus.getCoursePrefix(), campHomeStatus.getProductId(), exerciseId);
        }

        // trampType here is the raw uiType, not the 3/0 mapping that openRank and openCourseH5
        // use.
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder().setPath(path)
                .setRequestCode(requestCode)
                .putExtra("courseId", campHomeStatus.getCourseId())
                .putExtra("trampType",campHomeStatus.uiType);
        RouteRequest request = builder.build();

        Router.getInstance().navigate(context, request);
    }

}
