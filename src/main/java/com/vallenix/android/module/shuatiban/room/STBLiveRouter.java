/*
 * Resolves a shuatiban live-course link to the right player screen. On creation it shows a dialog
 * and requests the episode for the path's course and episode id on an IO thread. Back on the main
 * thread, it picks a target route from the episode's media type and play status. The target
 * request carries every extra of the launching intent plus the parsed route parameters, and is
 * started with request code 10. Whatever the target returns is passed to this activity's caller as
 * RESULT_OK before the activity finishes; failures show a toast and finish.
 */
package com.vallenix.android.module.shuatiban.room;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Locale;

import unnamed.EpisodeApi;
import unnamed.EpisodeApiUrls;
import unnamed.MainThreadScheduler;
import unnamed.RetrofitServiceCache;
import unnamed.CollectionUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;

/**
 * 刷题班直播跳转路由分发
 *
 */
@Route("/shuatiban/live/{keCourse}/{episodeId}")
public class STBLiveRouter extends BaseActivity {
    /**
     * Filled from the {keCourse} path segment; the same value is put into the replay, live and
     * offline target paths.
     */
    @PathVariable
    public String keCourse;
    /**
     * Sent with the episode request and put into every target path, with %s on the replay route
     * and %d on the live and offline routes.
     */
    @PathVariable
    public long episodeId;
    /**
     * Sent with the episode request and also forwarded unchanged to the target.
     */
    @RequestParam
    public int bizType;
    /**
     * Defaults to 0 when absent. It is sent with the episode request and appended as the bizId
     * query on the live and offline paths. It is forwarded as lectureId only when
     * CollectionUtils2.isInvalidId returns false for it.
     */
    @RequestParam
    public long bizId = 0;
    @RequestParam
    public long shuatiId;
    @RequestParam
    public long taskId;
    /**
     * The default -1 marks the value as absent: only values above 0 are forwarded, so 0 is dropped
     * too.
     */
    @RequestParam
    public int watchedProgress = -1;
    /**
     * Both flags default to true and are forwarded to the target whether or not the link set them.
     */
    @RequestParam
    public boolean downloadEnable = true;
    @RequestParam
    public boolean favoriteEnable = true;

    /**
     * Puts each extra of the launching intent into the builder under its own key, so parameters
     * this activity does not parse still reach the target. onData calls it before its explicit
     * puts, some of which use keys the extras may also hold.
     */
    public final void copyIntentExtras(RouteRequest.RouteRequestBuilder builder) {
        // With no intent there is nothing to copy and the builder is left as it is.
        if (getIntent() == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null && !CollectionUtils2.isEmpty(extras.keySet())) {
            for (String key : extras.keySet()) {
                builder.put(key, extras.get(key));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getWindowBackgroundColor() {
        return android.R.color.transparent;
    }

    /**
     * Any request code is handled the same way, including the target started with code 10 from
     * onData. Even a cancel is reported to this activity's caller as RESULT_OK with the target's
     * data, and this activity then finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showDialog(getSelf(), "");

        // The service base URL is chosen from keCourse. The request runs on an IO thread, and its
        // result is handled on the main thread, where the toasts and routing happen.
        RetrofitServiceCache.getDefault().getService(EpisodeApiUrls.getBaseUrl(keCourse), EpisodeApi.class)
                .getEpisode(episodeId, bizType, bizId)
                //切换到IO线程请求网络
                .subscribeOn(Schedulers.io())
                //切换到主线程处理请求结果
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Episode>>(this) {
                    // Shows a generic network-error toast and closes this activity. onData also
                    // calls it with null for an unknown play status, which works because the
                    // exception argument is never read.
                    @Override
                    public void onApiException(ApiException exception) {
                        ToastUtils.showToast("网络错误");
                        finish();
                    }

                    @Override
                    public void onData(BaseRsp<Episode> data) {
                        // A response code other than 1 means failure: the server's message is
                        // shown and nothing is routed.
                        if (data.getCode() != 1) {
                            ToastUtils.showToast(data.getMsg());
                            finish();
                            return;
                        }
                        Episode episode = data.getData();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        // Extras are copied first, then the parsed parameters below are put after
                        // them.
                        copyIntentExtras(builder);

                        builder.put("bizType", bizType);
                        builder.put("downloadEnable", downloadEnable);
                        builder.put("favoriteEnable", favoriteEnable);

                        builder.put("shuatiId", shuatiId);
                        builder.put("taskId", taskId);
                        // Request code 10 makes the target's result come back to onActivityResult,
                        // which passes it on.
                        builder.setRequestCode(10);
                        // For example, 30 is forwarded as watchedProgress, while the default -1 or
                        // a 0 leaves the key out.
                        if (watchedProgress > 0) {
                            builder.put("watchedProgress", watchedProgress);
                        }
                        if (!CollectionUtils2.isInvalidId(bizId)) {
                            builder.put("lectureId", bizId);
                        }

                        // Media type 1 is a replay: with keCourse "abc" and episodeId 42 the path
                        // is "/abc/video/replay/42".
                        if (1 == episode.getMediaType()) {
                            builder.setPath(String.format("/%s/video/replay/%s", keCourse, episodeId));
                            Router.getInstance().route(getSelf(), builder.build());
                        } else if (episode.getMediaType() == 0) {
                            //直播
                            if (1 == episode.getPlayStatus()) {
                                //直播正在进行路由
                                builder.setPath(String.format(Locale.CHINA, "/shuatiban/live/inner/%s/%d?bizId=%s", keCourse, episodeId, bizId));
                                // Play status 1 (live in progress) with keCourse "abc", episodeId
                                // 42 and bizId 7 routes to "/shuatiban/live/inner/abc/42?bizId=7".
                                Router.getInstance().route(getSelf(), builder.build());
                            } else if (3 == episode.getPlayStatus()) {
                                //离线模式
                                builder.setPath(String.format(Locale.CHINA, "/shuatiban/offline/inner/%s/%d?bizId=%s", keCourse, episodeId, bizId));
                                // Play status 3 (offline mode) builds the same shape under
                                // /shuatiban/offline/inner/, the route STBOfflineActivity is
                                // registered for.
                                Router.getInstance().route(getSelf(), builder.build());
                            } else {
                                // Any other play status of a live episode is treated as an error,
                                // with a toast and finish.
                                onApiException(null);
                            }
                        }
                    }
                });
    }
}
