/*
 * Acts as an invisible relay between a caller and a player screen. On create it shows a loading
 * dialog and fetches the episode from the course's API. On success it builds a route whose path
 * depends on the episode's media type, play status and type. The route carries every incoming
 * extra plus bizId, bizType and any positive watchedProgress. The player starts for a result,
 * which is passed back before this activity finishes; failures toast and finish instead.
 */
package com.vallenix.android.module.video;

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

import io.reactivex.schedulers.Schedulers;
import unnamed.KeApiConfig;
import unnamed.CollectionUtils2;
import unnamed.EpisodeApi;
import unnamed.MainThreadScheduler;
import unnamed.RetrofitServiceCache;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * Opens the player that fits an episode: its replay, its live room or its offline room (the
 * explore variants for episode type 19). Has no screen; it fetches the episode, routes on and
 * passes the player's result back.
 */
@Route("/{keCourse}/episode/{episodeId}/play")
public class VideoRouter extends BaseActivity {

    /**
     * Path segment used twice: to pick the API prefix and as a segment of every target path.
     */
    @PathVariable
    public String keCourse;
    @PathVariable
    public long episodeId;
    @RequestParam
    public int bizType;
    @RequestParam
    public long bizId = 0;
    /**
     * Defaults to -1. Only values above zero are forwarded, so both 0 and the default leave the
     * player without a progress.
     */
    @RequestParam
    public int watchedProgress = -1;

    /**
     * Every incoming extra goes on to the player, so it sees the caller's parameters.
     */
    public final void copyIntentExtras(RouteRequest.RouteRequestBuilder builder) {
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
        // Transparent window with no layout, so only the loading dialog shows while the episode
        // loads.
        return android.R.color.transparent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the started player is handed straight back, whatever its request code,
        // and then the relay closes.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showDialog(getSelf(), "");

        // The prefix from KeApiConfig gets a trailing slash to form the base URL. The call runs on
        // the io scheduler and reports on the main thread.
        RetrofitServiceCache.getDefault().getService(KeApiConfig.getPrefix(keCourse) + "/", EpisodeApi.class)
                .getEpisode(episodeId, bizType, bizId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Episode>>(this) {
                    @Override
                    public void onApiException(ApiException exception) {
                        ToastUtils.showToast("网络错误");
                        finish();
                    }

                    @Override
                    public void onData(BaseRsp<Episode> data) {
                        // Only code 1 with data counts as success; otherwise the server's message
                        // is shown.
                        if (data.getCode() != 1 || data.getData() == null) {
                            ToastUtils.showToast(data.getMsg());
                            finish();
                            return;
                        }
                        routeTo(data.getData());
                    }
                });
    }

    public final void routeTo(Episode episode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        copyIntentExtras(builder);
        builder.put("bizId", bizId);
        builder.put("bizType", bizType);
        if (watchedProgress > 0) {
            builder.put("watchedProgress", watchedProgress);
        }
        builder.setRequestCode(10);
        // Type 19 switches the live and offline paths to their explore variants; replay has no
        // such variant.
        boolean explore = episode.getType() == 19;
        if (episode.getMediaType() == 1) {
            // mediaType 1 goes to replay whatever the play status is.
            builder.setPath(String.format(Locale.CHINA, "/%s/video/replay/%d", keCourse, episodeId));
        } else if (episode.getMediaType() == 0 && episode.getPlayStatus() == 1) {
            // For example, mediaType 0, playStatus 1, keCourse "abc" and episodeId 42 give
            // /webrtc/live/abc/episode/42, or /webrtc/live/explore/abc/episode/42 when type is 19.
            builder.setPath(String.format(Locale.CHINA, explore ? "/webrtc/live/explore/%s/episode/%d" : "/webrtc/live/%s/episode/%d", keCourse, episodeId));
        } else if (episode.getMediaType() == 0 && episode.getPlayStatus() == 3) {
            builder.setPath(String.format(Locale.CHINA, explore ? "/webrtc/offline/explore/%s/episode/%d" : "/webrtc/offline/%s/episode/%d", keCourse, episodeId));
        } else {
            // Any other combination, such as mediaType 0 with playStatus 2, is not played.
            ToastUtils.showToast("暂不支持播放该视频");
            finish();
            return;
        }
        Router.getInstance().route(getSelf(), builder.build());
    }
}
