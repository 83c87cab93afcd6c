/*
 * Drives the top toolbar. It inflates the layout into the given container, binds its views, and
 * routes taps either to the Runnables passed in (mark list, menu, cast) or to a TopBarCallback
 * (back, favorite, complain). onOrientationChanged swaps which buttons show. Download status
 * updates go through DownloadIconBinder, with the previous status kept for comparison. setCallback
 * must run before back, favorite or complain can be tapped, because those listeners call it
 * without a null check.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.taskqueue.request.Status;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActivityUtils;
import unnamed.DownloadIconBinder;
import unnamed.FavoriteIconBinder;
import unnamed.LifecycleObserver;
import unnamed.MiracastHelper;
import unnamed.StatisticsLogger;
import unnamed.TopBarCallback;
import unnamed.TopBarView;
import unnamed.ViewUtils;

/**
 * MP4 屏上工具栏
 */

public class Mp4TopBar implements TopBarView, LifecycleObserver {


    @BindView(R.id.top_bar_back)
    public View backView;
    @BindView(R.id.top_bar_miracast)
    public View miracastView;
    @BindView(R.id.top_bar_menu)
    public View menuView; // 汉堡包
    @BindView(R.id.top_bar_complain)
    public View complainView; // 题目纠错
    @BindView(R.id.top_bar_title)
    public TextView titleView; // 标题
    @BindView(R.id.top_bar_download)
    public ImageView downloadView;

    @BindView(R.id.top_bar_favorite)
    public ImageView favoriteView; // 收藏夹
    @BindView(R.id.top_bar_mark_list)
    public View markListView;

    @BindView(R.id.top_bar_download_anim)
    public SVGAImageView downloadAnimView; // svga view

    // variables
    public Status downloadStatus; // 保留最后一次下载状态

    public TopBarCallback callback;

    // view
    public ViewGroup container;
    public MiracastHelper miracastHelper;

    /**
     * The top_bar view inside the inflated layout; setTopBarVisibility toggles only this view, not
     * the container.
     */
    public ViewGroup topBarView;


    public Mp4TopBar(ViewGroup container, Runnable markListAction,
                     Runnable menuAction, final Runnable miracastAction) {

        this.container = container;
        // The layout is attached directly to the container, so binding and findViewById search the
        // container itself.
        inflateLayout(container);

        ButterKnife.bind(this, container);

        topBarView = container.findViewById(R.id.top_bar);

        // 返回按钮
        backView.setOnClickListener(v -> {
            callback.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 投屏
        miracastView.setOnClickListener(v -> {
            if (miracastAction != null) {
                miracastAction.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 收藏夹按钮
        favoriteView.setOnClickListener(v -> {
            callback.onFavoriteClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 题目纠错
        complainView.setOnClickListener(v -> {
            callback.onComplainClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 标记列表
        markListView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (markListAction != null) {
                    markListAction.run();
                }
                // The tap is tracked every time, whether or not a mark list action was supplied.
                StatisticsLogger.trackWithId(40011757L, "type", "\u56de\u653e");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 点击汉堡包
        menuView.setOnClickListener(v -> {
            if (menuAction != null) {
                menuAction.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // miracast
        miracastHelper = new MiracastHelper(miracastView);
        // The cast button starts visible; MiracastHelper owns its visibility from here on.
        setMiracastVisible(true);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Landscape shows the mark list, menu and title and hides complain, and portrait is the
        // exact reverse.
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            complainView.setVisibility(View.GONE);

            markListView.setVisibility(View.VISIBLE);
            menuView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            complainView.setVisibility(View.VISIBLE);

            markListView.setVisibility(View.GONE);
            menuView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    }

    public void inflateLayout(ViewGroup container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.video_mp4_top_bar, container);
    }


    @Override
    public void onDownloadStatusChanged(Status downloadStatus) {

        // Both the new status and the previously stored one are passed, so the binder can compare
        // them. The activity is taken from the container's view, and the cast throws
        // ClassCastException if it is not an FbActivity.
        DownloadIconBinder.bindDownloadState((FbActivity) ActivityUtils.getActivityFromView(container),
                this.callback, downloadView, downloadAnimView, downloadStatus, this.downloadStatus);
        // Stored after binding, so the next call sees this one as the previous status.
        this.downloadStatus = downloadStatus;
    }


    @Override
    public void setFavorite(boolean isFavorite) {
        FavoriteIconBinder.setFavoriteIcon(favoriteView, isFavorite);
    }

    public void setMiracastVisible(boolean miracastVisible) {
        miracastHelper.setVisible(miracastVisible);
    }


    public void setDownloadVisible(boolean visible) {
        ViewUtils.setVisible(downloadView, visible);
    }

    public void setFavoriteVisible(boolean visible) {
        ViewUtils.setVisible(favoriteView, visible);
    }


    public void setCallback(TopBarCallback callback) {
        this.callback = callback;

        // init runs first. Then the last stored download status, which is null if none has arrived
        // yet, is replayed so the icon matches the new callback.
        callback.init();
        onDownloadStatusChanged(this.downloadStatus);
    }

    public void setTopBarVisibility(int visibility) {
        topBarView.setVisibility(visibility);
    }
}
