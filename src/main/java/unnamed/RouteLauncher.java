/*
 * Static helpers that open course, lecture, episode, goods and payment screens. Most build a path
 * from the caller's router prefix and ids, attach objects as parameters through
 * RouteRequest.RouteRequestBuilder, and hand the request to the shared Router. openPcCode and
 * openQqGroupHelp instead start an activity with an explicit intent and a transition animation.
 * Thin overloads fill in defaults and delegate to a full method such as openLectureDetailRoute or
 * openLectureEpisodeList. The live, offline and replay openers return early when their player
 * activity is already on top, and they set a request code only when it is positive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.activity.EpisodeJoinQQGroupHelpActivity;
import com.vallenix.android.ke.activity.PcCodeActivity;
import com.vallenix.android.ke.data.EpisodeSet;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.ke.data.TagEntity;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;
import com.vallenix.android.module.video.refact.webrtc.live.LiveActivity;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RouteLauncher extends PdfOpener {

    /**
     * Opens the lecture's episode list, e.g. router "ke" and id 42 give "/ke/lecture/42/episode/list".
     */
    public static void openLecture(Activity activity, String router, Lecture lecture) {
        Router.getInstance().open(activity, String.format(Locale.CHINA, "/%s/lecture/%d/episode/list", router, lecture.getId()));
    }

    /**
     * The lecture object travels as a parameter as well as its id in the path, together with
     * labelId; the request code is set as given, even when it is 0 or negative.
     */
    public static void openXianxiaLecture(Activity activity, String router, Lecture lecture, int labelId, int requestCode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/lecture/%s/xianxia",
                router, lecture.getId()));
        builder.addParam("lecture", lecture);
        builder.addParam("labelId", labelId);
        builder.setRequestCode(requestCode);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Delegates with fromDynamic false, so this path always opens in a new task.
     */
    public static void openLectureSetList(Context context, String router, long lectureSetId, String entrySource, int courseProvinceId) {
        openLectureSetListPage(context, router, lectureSetId, entrySource, courseProvinceId, false);
    }

    /**
     * Example: router "ke", set 7, entrySource "home" and province 11 give
     * "/ke/lecture/set/7/list?from=home&courseProvinceId=11"; entrySource is inserted exactly as
     * given.
     */
    public static void openLectureSetListPage(Context context, String router, long lectureSetId, String entrySource, int courseProvinceId, boolean fromDynamic) {
        String url = String.format("/%s/lecture/set/%s/list?from=%s&courseProvinceId=%d", router, lectureSetId, entrySource, courseProvinceId);
        // A dynamic caller opens the url plainly; otherwise the url is opened with
        // FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start the page.
        if (fromDynamic) {
            Router.getInstance().openUrl(context, url);
        } else {
            Router.getInstance().openWithFlags(context, url, 0, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Passes request code 0, which openLiveEpisode treats as no request code.
     */
    public static void openEpisode(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode) {
        openEpisodeWithMediaCheck(activity, router, episode, 0);
    }

    public static void openEpisodeWithMediaCheck(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode, int requestCode) {
        // Only media type 0 gets past this check, and it is sent to the live room; any other type
        // shows a toast with the type number formatted into the tip string.
        if (episode.getMediaType() != 0) {
            ViewStateHelper.toast(String.format(activity.getString(R.string.episode_unsupported_media_type_tip), episode.getMediaType()));
            return;
        }
        openLiveEpisode(activity, router, episode, requestCode);
    }

    public static void openReplayEpisode(@NonNull Activity activity, String router, @NonNull Episode episode, int requestCode) {
        // Returns without opening when an Mp4Activity is already the top activity, so the player
        // is not opened on top of itself.
        if (AppContextHolder.getInstance().getTopActivity() instanceof Mp4Activity) return;

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/video/replay/%s", router, episode.getId()));
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());
        // Watched progress is sent only when watch data exists; otherwise the parameter is left
        // out.
        if (episode.getEpisodeWatch() != null) {
            builder.addParam("watchedProgress", episode.getEpisodeWatch().getWatchedLength());
        }
        // A request code of 0 or less leaves the builder's default in place.
        if (requestCode > 0) {
            builder.setRequestCode(requestCode);
        }
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Routes to the same "/msfd/home" page that openLectureByContentType opens for content type 6,
     * passing the router as keCourse.
     */
    public static void openMsfdHome(Activity activity, String router) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/msfd/home");
        builder.addParam("keCourse", router);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Request code 0 means no request code is set further down.
     */
    public static void openEpisodeByType(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode) {
        openEpisodeByMediaType(activity, router, episode, 0);
    }

    public static void openEpisodeByMediaType(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode, int requestCode) {
        // Media type 1 opens the replay page and 0 the offline room; unlike
        // openEpisodeWithMediaCheck, type 0 does not go to the live room here.
        switch (episode.getMediaType()) {
            case 1:
                openReplayEpisode(activity, router, episode, requestCode);
                break;

            case 0:
                openOfflineEpisode(activity, router, episode, requestCode);
                break;

            default:
                ViewStateHelper.toast(String.format(activity.getString(R.string.episode_unsupported_media_type_tip), episode.getMediaType()));
                break;
        }
    }

    public static void openLecturePay(Activity activity, String router, long lectureId, List<Customer.CustomerServiceOption> serviceOptions, float totalPrice, String entrySource, int requestCode) {
        // When UserManager reports its data loaded, the login flow starts and no pay page opens;
        // that branch casts activity to FbActivity, so callers must pass one.
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.toLogin((FbActivity) activity);
            return;
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/lecture/pay/%s", router, lectureId));
        builder.addParam("source", entrySource);
        // The chosen service options and the combined lecture-plus-service total travel with the
        // request.
        builder.addParam("serviceOptions", serviceOptions);
        builder.addParam("lectureAndServiceTotalPrice", totalPrice);
        builder.setRequestCode(requestCode);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Opens the agreement page with editable set to false.
     */
    public static void openPayAgreement(Activity activity, String agreementUrl, String report, int requestCode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/pay/agreement");
        builder.addParam("agreementUrl", agreementUrl);
        builder.addParam("editable", Boolean.FALSE);
        builder.setRequestCode(requestCode);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Started by explicit intent rather than the router, with the code in the "code.pc" extra and
     * the up-down transition.
     */
    public static void openPcCode(Activity activity, String pcCode) {
        Intent intent = new Intent(activity, PcCodeActivity.class);
        intent.putExtra("code.pc", pcCode);
        startActivityAnimUpDown(activity, intent, true);
    }

    public static void openSmallClassHome(Activity activity, String router, Lecture lecture) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/lecture/%s/smallclass/home", router, lecture.getId()));
        builder.addParam("lecture", lecture);
        Router.getInstance().open(activity, builder.build());
    }

    public static void openTeacherHome(Context context, int teacherId, String entrySource){
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // The teacher id is appended to a fixed "/ke" path; unlike most methods here, no router
        // prefix is used.
        builder.setPath("/ke/teacher/home/" + teacherId);
        builder.addParam("from", entrySource);
        router.open(context, builder.build());
    }

    /**
     * Passes -1, which openEpisodePlayWithOrder sets on the request as it is.
     */
    public static void openEpisodePlay(Context context, String router, long episodeId, int bizType, long bizId, int watchedProgress) {
        openEpisodePlayWithOrder(context, router, episodeId, bizType, bizId, watchedProgress, -1);
    }

    public static void openEpisodePlayWithOrder(Context context, String router, long episodeId, int bizType, long bizId, int watchedProgress, int requestCode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Unlike the live and offline openers, watchedProgress is always sent and the request code
        // is set with no positive check.
        builder.setPath(String.format("/%s/episode/%s/play", router, episodeId));
        builder.addParam("bizId", bizId);
        builder.addParam("bizType", bizType);
        builder.addParam("watchedProgress", watchedProgress);
        builder.setRequestCode(requestCode);
        Router.getInstance().open(context, builder.build());
    }

    public static void openBrowser(Context context, String title, String url) {
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/browser");
        builder.addParam("title", title);
        builder.addParam("url", url);
        router.open(context, builder.build());
    }

    /**
     * 获取直播间
     */
    public static void openLiveEpisode(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode, int requestCode) {
        // Does nothing when a LiveActivity is already on top.
        if (AppContextHolder.getInstance().getTopActivity() instanceof LiveActivity) return;

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Episode type 19 uses the explore path: router "ke" and id 5 give
        // "/webrtc/live/explore/ke/episode/5", while other types give "/webrtc/live/ke/episode/5".
        if (episode.getType() == 19) {
            builder.setPath(String.format("/webrtc/live/explore/%s/episode/%s", router, episode.getId()));
        } else {
            builder.setPath(String.format("/webrtc/live/%s/episode/%s", router, episode.getId()));
        }
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());

        if (requestCode > 0) {
            builder.setRequestCode(requestCode);
        }
        Router.getInstance().open(activity, builder.build());
    }

    public static void openOfflineEpisode(@NonNull Activity activity, @NonNull String router, @NonNull Episode episode, int requestCode) {
        // Does nothing when an OfflineActivity is already on top.
        if (AppContextHolder.getInstance().getTopActivity() instanceof OfflineActivity) return;

        // bizType 为 17 时不可收藏
        boolean favoriteEnable = episode.getBizType() != 17;

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Type 19 again selects the explore variant, this time under "/webrtc/offline".
        if (episode.getType() == 19) {
            builder.setPath(String.format("/webrtc/offline/explore/%s/episode/%s", router, episode.getId()));
        } else {
            builder.setPath(String.format("/webrtc/offline/%s/episode/%s", router, episode.getId()));
        }
        builder.addParam("bizId", episode.getBizId());
        builder.addParam("bizType", episode.getBizType());
        builder.addParam("favoriteEnable", favoriteEnable);

        // As in the replay page, watched progress is sent only when watch data exists.
        if (episode.getEpisodeWatch() != null) {
            builder.addParam("watchedProgress", episode.getEpisodeWatch().getWatchedLength());
        }

        if (requestCode > 0) {
            builder.setRequestCode(requestCode);
        }
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Stores needAnim in the "anim_left_right" extra before starting, and applies the left-right
     * transition right after startActivity only when it is true.
     */
    public static void startActivityAnimLeftRight(Activity activity, Intent intent, boolean needAnim) {
        intent.putExtra("anim_left_right", needAnim);
        activity.startActivity(intent);
        if (needAnim) {
            ActivityAnimHelper.applyLeftRightAnim(activity);
        }
    }

    public static void openGoods(Fragment fragment, Goods goods, String router, String entrySource) {
        openGoodsWithProvince(fragment, goods, router, entrySource, 0);
    }

    public static void openGoodsWithProvince(Fragment fragment, Goods goods, String router, String entrySource, int courseProvinceId) {
        // Content type picks the target: 0 lecture detail, 3 lecture set list, 13 a guide jump
        // path, 14 a lecture SPU detail, and any other type the unsupported-route toast.
        // fragment.getActivity() is used, so the fragment must be attached.
        switch (goods.getContentType()) {
            case 0:
                // The lecture detail opens for result, with no initial tab and not in new-task
                // mode.
                openLectureDetailRoute(fragment.getActivity(), router, goods.getLectureSummary().getId(), entrySource, courseProvinceId, 0, false);
                break;

            case 3:
                openLectureSetList(fragment.getActivity(), router, goods.getLectureSetSummary().getId(), entrySource, courseProvinceId);
                break;

            case 13:
                boolean jumpSuc = false;
                String jumpPath = goods.getGuideContentSummary().getJumpPath();
                // An empty jump path and a route that LogHost reports as failed both end in the
                // same toast.
                if (!TextUtils.isEmpty(jumpPath)) {
                    jumpSuc = LogHost.getInstance().route(fragment, jumpPath);
                }
                if (!jumpSuc) {
                    ToastUtils.show(R.string.unsupport_route_url);
                }
                break;

            case 14:
                // Without an SPU summary nothing opens and no toast shows.
                if (goods.getLectureSPUSummary() != null) {
                    Router router1 = Router.getInstance();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    String routerPath = "/%s/lecturespus/detail/%d";
                    // Formats %d with the default locale, so router "ke" and id 9 give
                    // "/ke/lecturespus/detail/9"; the request is opened from the fragment, not its
                    // activity.
                    builder.setPath(String.format(Locale.getDefault(), routerPath, router, goods.getLectureSPUSummary().getId()));
                    builder.addParam("from", entrySource);
                    builder.addParam("courseProvinceId", courseProvinceId);
                    router1.openFromFragment(fragment, builder.build());
                }
                break;

            default:
                ToastUtils.show(R.string.unsupport_route_url);
                break;
        }
    }

    /**
     * Mirrors startActivityAnimLeftRight, with the "anim_up_down" extra and the up-down
     * transition.
     */
    public static void startActivityAnimUpDown(Activity activity, Intent intent, boolean needAnim) {
        intent.putExtra("anim_up_down", needAnim);
        activity.startActivity(intent);
        if (needAnim) {
            ActivityAnimHelper.applyUpDownAnim(activity);
        }
    }

    public static void openEpisodeCalendar(Context context) {
        Router.getInstance().openUrl(context, "/episode/calendar");
    }

    public static void openEpisodeDetail(Context context, String router, BaseEpisode episode, boolean isRequestByPush) {
        EpisodeCommentRouter.openCommentList(context, router, episode, isRequestByPush, 0, true);
    }

    /**
     * Returns the router's result for the types it handles and false for any other content type,
     * so callers can tell when nothing was opened.
     */
    public static boolean openLectureByContentType(Context context, String router, int contentType, long id) {
        switch (contentType) {
            case 0:
            // Types 0 and 14 share the episode list url: router "ke" and id 42 give
            // "/ke/lecture/42/episode/list".
            case 14:
                return Router.getInstance().openUrl(context, String.format("/%s/lecture/%s/episode/list", router, id));

            case 6:
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/msfd/home");
                builder.addParam("keCourse", router);
                return Router.getInstance().open(context, builder.build());

            case 17:
                // Reuses the builder variable declared in case 6, but with a new builder, so no
                // case-6 parameters carry over.
                builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/one2one/home/mine");
                builder.addParam("entrySource", "lecture_list");
                return Router.getInstance().open(context, builder.build());

            default:
                return false;
        }
    }


    public static void openEpisodeSet(Activity activity, String router, long lectureId, EpisodeSet episodeSet) {
        openEpisodeSetWithFilter(activity, router, lectureId, episodeSet, false);
    }

    /**
     * The whole EpisodeSet object travels with the request, along with onlyWaitList.
     */
    public static void openEpisodeSetWithFilter(Activity activity, String router, long lectureId, EpisodeSet episodeSet, boolean onlyWaitList) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/lecture/%s/episodeset/episode/list", router, lectureId));
        builder.addParam("episodeSet", episodeSet);
        builder.addParam("onlyWaitList", onlyWaitList);
        Router.getInstance().open(activity, builder.build());
    }

    /**
     * Explicit intent with the number in the "qq.number" extra and the left-right transition.
     */
    public static void openQqGroupHelp(Activity activity, String qqNumber) {
        Intent intent = new Intent(activity, EpisodeJoinQQGroupHelpActivity.class);
        intent.putExtra("qq.number", qqNumber);
        startActivityAnimLeftRight(activity, intent, true);
    }

    /**
     * Defaults are province 0, initial tab 0 and not new-task mode.
     */
    public static void openLectureDetail(Context context, String router, long lectureId, String entrySource) {
        openLectureDetailRoute(context, router, lectureId, entrySource, 0, 0, false);
    }

    public static void openLectureDetailWithProvince(Context context, String router, long lectureId, String entrySource, int courseProvinceId) {
        openLectureDetailRoute(context, router, lectureId, entrySource, courseProvinceId, 0, false);
    }

    public static void openLectureDetailWithTab(Context context, String router, long lectureId, String entrySource, int initialTab) {
        openLectureDetailRoute(context, router, lectureId, entrySource, 0, initialTab, false);
    }

    public static void openLectureDetailRoute(Context context, String router, long lectureId, String entrySource, int courseProvinceId, int initialTab, boolean isNewTaskMode) {
        // Example: router "ke", lecture 42, source "home", province 0 and tab 2 give
        // "/ke/lecture/detail/42?from=home&courseProvinceId=0&initialSelectTab=2".
        String url = String.format("/%s/lecture/detail/%s?from=%s&courseProvinceId=%d&initialSelectTab=%s", router, lectureId, entrySource, courseProvinceId, initialTab);
        // New-task mode adds FLAG_ACTIVITY_NEW_TASK; otherwise the page opens through
        // openForResult with 0.
        if (isNewTaskMode) {
            Router.getInstance().openWithFlags(context, url, 0, Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Router.getInstance().openForResult(context, url, 0);
        }
    }

    public static void openLectureEpisodes(Activity activity, String router, long lectureId) {
        // Only the id is known here, so no lecture object is attached.
        openLectureEpisodeList(activity, router, null, lectureId, null, false, false);
    }

    public static void openLectureEpisodesByLecture(Activity activity, String router, Lecture lecture) {
        // Passes 0 as the id, because openLectureEpisodeList uses the lecture's own id whenever a
        // lecture is given.
        openLectureEpisodeList(activity, router, lecture, 0, null, false, false);
    }

    public static void openLectureEpisodeList(Context context, String router, Lecture lecture, long lectureId, TagEntity.DatasEntity viewTypeFilter, boolean onlyWaitList, boolean isNewTaskMode) {
        // The lecture and the filter are added only when non-null, while onlyWaitList is always
        // present; Router.buildQuery turns the map into the query string.
        HashMap<String, Object> params = new HashMap<>();
        if (lecture != null) {
            params.put("lecture", lecture);
        }
        if (viewTypeFilter != null) {
            params.put("filter", viewTypeFilter);
        }
        params.put("onlyWaitList", onlyWaitList);
        // The path id comes from the lecture when one is given, and lectureId is then ignored.
        String url = String.format("/%s/lecture/%s/episode/list?%s", router, lecture != null ? lecture.getId() : lectureId, Router.buildQuery(params));
        if (isNewTaskMode) {
            Router.getInstance().openWithFlags(context, url, 0, Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            Router.getInstance().openUrl(context, url);
        }
    }

    public static void openLectureEpisodeListFiltered(Context context, String router, Lecture lecture, TagEntity.DatasEntity viewTypeFilter, boolean onlyWaitList, boolean isNewTaskMode) {
        // lecture must be non-null, since its id is read here.
        openLectureEpisodeList(context, router, lecture, lecture.getId(), viewTypeFilter, onlyWaitList, isNewTaskMode);
    }

    /**
     * The list of sets is attached as a single parameter.
     */
    public static void openExtraEpisodeSets(Activity activity, String router, long lectureId, ArrayList<EpisodeSet> episodeSets) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(String.format("/%s/lecture/%s/extra/episodeset/list", router, lectureId));
        builder.addParam("episodeSets", episodeSets);
        Router.getInstance().open(activity, builder.build());
    }

    public static void openMineLecture(Activity activity, String router) {
        // Router "ke" gives "/ke/lecture/mine".
        String url = String.format("/%s/lecture/mine", router);
        Router.getInstance().openUrl(activity, url);
    }
}
