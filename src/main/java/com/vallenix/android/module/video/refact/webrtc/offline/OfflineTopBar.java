/*
 * Builds the top bar shown over offline WebRTC playback and routes its button clicks to a
 * TopBarListener and an OfflinePlayerPresenter. The constructor inflates the layout into the given
 * container and binds the views through ButterKnife. It then attaches click handlers that log
 * analytics before forwarding each click. The handlers read the presenter and listener fields only
 * when a click happens, so bind() has to supply them first. Download icon state is kept by pairing
 * each new Status with the one stored before it.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.common.DownloadPresenter;
import com.vallenix.taskqueue.request.Status;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActivityUtils;
import unnamed.DownloadIconBinder;
import unnamed.FavoriteIconBinder;
import unnamed.FuncContainerHost;
import unnamed.MiracastHelper;
import unnamed.StatisticsLogger;
import unnamed.TopBarContract;
import unnamed.TopBarListener;
import unnamed.TopBarView;
import unnamed.ViewUtils;

/**
 * Implements several top bar contracts at once, so callers can hold it as a layout, a status sink
 * or a host for extra function buttons.
 */
public class OfflineTopBar implements TopBarContract.Layout, TopBarContract.Status, FuncContainerHost, TopBarView {

    @BindView(R.id.top_bar_back)
    public View backView;

    @BindView(R.id.top_bar_title)
    public TextView titleView;

    @BindView(R.id.top_bar_mark_list)
    public View markListView;
    @BindView(R.id.top_bar_miracast)
    public View screenCastView;
    @BindView(R.id.top_bar_download)
    public ImageView downloadView;
    @BindView(R.id.top_bar_download_anim)
    public SVGAImageView downloadAnimView;
    @BindView(R.id.top_bar_favorite)
    public ImageView favoriteView;
    @BindView(R.id.top_bar_complain)
    public View complainView;
    @BindView(R.id.top_bar_menu)
    public View menuView;
    @BindView(R.id.top_bar_external_func_container)
    public LinearLayout externalFuncContainer;

    /**
     * Parent the layout is inflated into; visibility changes and activity lookup go through it
     * rather than through any child view.
     */
    public ViewGroup container;
    public OfflinePlayerPresenter playerPresenter;
    public TopBarListener listener;
    /**
     * Last download status seen; starts null and is handed to the icon binder as the previous
     * state on the next change.
     */
    public Status downloadStatus;
    public DownloadPresenter downloadPresenter;
    public MiracastHelper screenCastPresenter;

    /**
     * Inflating with the container as root attaches the views directly to it, which ButterKnife
     * then searches for the annotated ids.
     */
    public OfflineTopBar(ViewGroup container) {
        this.container = container;
        LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container);
        ButterKnife.bind(this, this.container);

        // These lambdas dereference listener and playerPresenter when clicked; before bind() both
        // are null and a click would throw a NullPointerException.
        backView.setOnClickListener(v -> {
            listener.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        screenCastView.setOnClickListener(v -> {
            playerPresenter.castToDevice();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        downloadView.setOnClickListener(v -> {
            trackDownloadClick();
            listener.onDownloadClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        favoriteView.setOnClickListener(v -> {
            trackFavoriteClick();
            listener.onFavoriteClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        complainView.setOnClickListener(v -> {
            listener.onComplainClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        markListView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onMarkListClick();
                // Unlike the other handlers, the mark list click logs its event with an extra
                // "type" attribute.
                StatisticsLogger.trackWithId(40011757L, "type", "回放");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        menuView.setOnClickListener(v -> {
            trackMenuClick();
            listener.onMenuClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Created last because it needs screenCastView, which is only assigned once
        // ButterKnife.bind has run.
        screenCastPresenter = new MiracastHelper(screenCastView);
    }

    public int getLayoutId() {
        return R.layout.video_webrtc_offline_top_bar;
    }

    public void setScreenCastEnabled(boolean enabled) {
        screenCastPresenter.setEnabled(enabled);
    }

    public void setDownloadVisible(boolean visible) {
        downloadView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFavoriteVisible(boolean visible) {
        favoriteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the collaborators that the click handlers and download binding use, then redraws the
     * download icon with the new presenter.
     */
    public void bind(
            OfflinePlayerPresenter playerPresenter,
            TopBarListener listener,
            DownloadPresenter downloadPresenter) {
        this.playerPresenter = playerPresenter;
        this.listener = listener;
        this.downloadPresenter = downloadPresenter;

        // Passes the stored status as both the new and the previous value, so the icon is redrawn
        // without implying a transition.
        onDownloadStatusChanged(downloadStatus);
    }

    @Override
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    /**
     * Checks only the container's own flag, so it can return true while an ancestor is hidden.
     */
    @Override
    public boolean isShown() {
        return container.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setFavorite(boolean favorite) {
        FavoriteIconBinder.setFavoriteIcon(favoriteView, favorite);
    }

    @Override
    public LinearLayout getExternalFuncContainer() {
        return externalFuncContainer;
    }

    /**
     * Landscape shows the mark list, menu and title and hides complain; portrait shows only
     * complain of these four.
     */
    @Override
    public void updateForOrientation(int orientation) {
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

    @Override
    public void onDownloadStatusChanged(Status status) {
        // The binder receives the new status together with the stored previous one, which lets it
        // choose how to move from one state to the other.
        DownloadIconBinder.bindDownloadState(
                (FbActivity) ActivityUtils.getActivityFromView(container),
                downloadPresenter,
                downloadView,
                downloadAnimView,
                status,
                downloadStatus);
        // Updated after binding, so the call above still sees the old value; for example a change
        // from A to B passes status B and previous A.
        downloadStatus = status;
    }

    public void trackDownloadClick() {
        StatisticsLogger.trackWithId(40011719L);
    }

    public void trackFavoriteClick() {
        StatisticsLogger.trackWithId(40011717L);
    }

    public void trackMenuClick() {
        StatisticsLogger.trackWithId(40011721L);
    }
}
