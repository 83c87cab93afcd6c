/*
 * Turns an episode's media list into a MediaInfo and opens the device search page, and manages the
 * "cast active" overlay on a player screen. castEpisode fetches the media metadata, runs
 * buildMediaInfo, then openSearchPage. bindExitButton and hideMaskIfDisconnected both act on the
 * same mask view and read the player held by the DlnaManager singleton.
 */
package com.vallenix.android.module.video.dlna;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.module.video.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

import unnamed.DlnaManager;
import unnamed.DlnaPlayer;
import unnamed.MediaService;
import unnamed.ToastUtils;
import unnamed.UpnpActionListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper2;

public class DLNAUtils {

    /**
     * Picks one URL by format priority 0, then 3, then 2, then 1; other formats are ignored. For
     * formats [1, 3] the format 3 URL wins. If two entries share a format, the later one in the
     * list replaces the earlier. The list must not be null. Returns null when no URL is found or
     * the chosen URL is empty.
     */
    public static MediaInfo buildMediaInfo(List<MediaMeta> mediaMetas) {
        Map<Integer, MediaMeta> mediaMetaMap = new HashMap<>();
        for (MediaMeta mediaMeta : mediaMetas) {
            mediaMetaMap.put(mediaMeta.getFormat(), mediaMeta);
        }

        String url = null;
        if (mediaMetaMap.containsKey(0)) {
            url = mediaMetaMap.get(0).getUrl();
        } else if (mediaMetaMap.containsKey(3)) {
            url = mediaMetaMap.get(3).getUrl();
        } else if (mediaMetaMap.containsKey(2)) {
            url = mediaMetaMap.get(2).getUrl();
        } else if (mediaMetaMap.containsKey(1)) {
            url = mediaMetaMap.get(1).getUrl();
        }

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaType(2);
        // The id is the URL in single-line Base64, so the same URL always gives the same id.
        mediaInfo.setMediaId(Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));
        mediaInfo.setUri(url);
        return mediaInfo;
    }

    public static void hideMaskIfDisconnected(Activity activity) {
        View view = activity.findViewById(R.id.video_dlna_mask_container);
        if (view == null) {
            return;
        }
        // The mask is hidden only when no player is held; if a player is still connected it stays
        // as it is.
        if (DlnaManager.getInstance() != null && DlnaManager.getInstance().getPlayer() == null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mask and binds its exit button; nothing happens if the root or the mask is
     * missing.
     */
    public static void bindExitButton(ViewGroup activityRoot, Runnable disconnectHandler) {
        if (activityRoot == null) {
            return;
        }
        View mask = activityRoot.findViewById(R.id.video_dlna_mask_container);
        if (mask == null) {
            return;
        }
        ViewHelper2 vh = new ViewHelper2(mask);
        vh.setVisibility(R.id.video_dlna_mask_container, View.VISIBLE);
        vh.setOnClickListener(R.id.video_exit_dlna, (view) -> {
            DlnaPlayer player = DlnaManager.getInstance().getPlayer();
            if (player != null) {
                // The stop result is ignored, and the player is released right after the request
                // without waiting for it to finish.
                player.stop(new UpnpActionListener() {
                    @Override
                    public void onStart(ActionInvocation invocation) {
                    }

                    @Override
                    public void onFailure(ActionInvocation invocation, UpnpOperation operation, String errorMsg) {
                    }

                    @Override
                    public void onSuccess(ActionInvocation invocation, Object extra) {
                    }
                });
                DlnaManager.getInstance().releasePlayer(player);
            }
            vh.setVisibility(R.id.video_dlna_mask_container, View.GONE);
            // Removes the remote-control view and its tip from the root if they were added, so the
            // player screen returns to normal.
            View daemon = activityRoot.findViewById(R.id.dlna_remote_control);
            if (daemon != null) {
                activityRoot.removeView(daemon);
            }
            daemon = activityRoot.findViewById(R.id.dlna_remote_control_tip);
            if (daemon != null) {
                activityRoot.removeView(daemon);
            }
            if (disconnectHandler != null) {
                disconnectHandler.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Shows a blocking dialog while the media is fetched; every result path dismisses it before
     * showing a toast or opening the search page.
     */
    public static void castEpisode(FbActivity activity, String appName, long solutionId, Episode episode) {
        DialogManager dialogManager = activity.getDialogManager();
        dialogManager.showDialog(activity, "正在打开");
        MediaService.getService(appName)
                .fetchMedia(episode.getId(), solutionId, episode.getBizType(), episode.getBizId())
                .subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogManager.dismissDialog();
                        ToastUtils.showToast("投屏失败");
                    }

                    @Override
                    public void onData(BaseRsp<List<MediaMeta>> data) {
                        dialogManager.dismissDialog();
                        MediaInfo mediaInfo = buildMediaInfo(data.getData());
                        // No usable URL among the returned formats is reported with the same
                        // casting-failed toast as an API error.
                        if (mediaInfo == null) {
                            ToastUtils.showToast("投屏失败");
                            return;
                        }
                        mediaInfo.setMediaName(episode.getTitle());
                        mediaInfo.setDuration(episode.getDuration());
                        openSearchPage(activity, mediaInfo);
                    }
                });
    }

    /**
     * Opens DLNASearchActivity with request code 324, passing mediaInfo as the param that activity
     * reads; returns whether the router handled the route.
     */
    public static boolean openSearchPage(Context context, MediaInfo mediaInfo) {
        RouteRequest routeRequest = new RouteRequest.Builder()
                .setPath("/video/dlna/searching")
                .putParam("mediaInfo", mediaInfo)
                .setRequestCode(324)
                .build();
        return Router.getInstance()
                .route(context, routeRequest);
    }

}
