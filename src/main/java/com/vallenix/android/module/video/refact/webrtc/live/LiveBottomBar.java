/*
 * Builds the live bottom bar from a layout and serves as the view side of LiveBarPresenter,
 * showing the clock and page counter and offering orientation, full-screen and video switches. The
 * constructor inflates and binds the views and wires clicks; withPresenter must be called before
 * the orientation switch is tapped, as its handler calls the presenter directly. bindVideoSwitch
 * installs the video toggle, and onOrientationChanged re-shows the switches for the new
 * orientation and re-attaches the bar to its container.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BarViewUtils;
import unnamed.Consumer;
import unnamed.OrientationBar;
import unnamed.SeatCountSpanFactory;
import unnamed.ViewUtils;

public class LiveBottomBar implements LiveBarPresenter.LiveBarView, OrientationBar {

    public LiveBarPresenter presenter;

    public ViewGroup container;
    public View contentView;
    public View rootView;
    @BindView(R.id.bottom_bar_time)
    public TextView timeView;
    @BindView(R.id.bottom_bar_page_num)
    public TextView pageNumView;
    @BindView(R.id.bottom_bar_video_switch)
    public ImageView videoSwitchView;
    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationSwitchView;
    @BindView(R.id.bottom_bar_full_screen_switch)
    public ImageView fullScreenSwitchView;

    public boolean videoSwitchEnabled;
    /**
     * Starts on; each click on the video switch flips it through setVideoOn.
     */
    public boolean videoOn = true;
    /**
     * Set true on the first click, including clicks made through clickVideoSwitch, and never reset
     * here.
     */
    public boolean videoSwitchClicked = false;
    public Consumer<Boolean> videoSwitchListener;

    public LiveBottomBar(ViewGroup container, View contentView, Consumer<Boolean> fullScreenSwitchListener) {
        this.container = container;
        this.contentView = contentView;

        rootView = ViewUtils.inflateView(container.getContext(), R.layout.video_webrtc_live_bottom_bar, null);
        ButterKnife.bind(this, rootView);

        // Giving the container a click listener makes it clickable, so taps on the bar area are
        // consumed and only tracked for analytics.
        container.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        orientationSwitchView.setOnClickListener(v -> {
            presenter.switchOrientation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        fullScreenSwitchView.setOnClickListener(v -> {
            // Toggles the content panel; the listener then receives true when content is visible
            // again and false in full screen.
            contentView.setVisibility(ViewUtils.isVisible(contentView) ? View.GONE : View.VISIBLE);
            updateFullScreenSwitch();
            fullScreenSwitchListener.accept(ViewUtils.isVisible(contentView));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean isLandscape = ViewUtils.isLandscapeOrientation(orientation);
        BarViewUtils.setSelectedState(orientationSwitchView, isLandscape);
        videoSwitchView.setVisibility(videoSwitchEnabled && isLandscape ? View.VISIBLE : View.GONE);
        fullScreenSwitchView.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        updateFullScreenSwitch();
        // Detaches the bar from any current parent first, because an Android view can have only
        // one parent.
        if (rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
        ViewUtils.addMatchParentView(container, rootView);
    }

    @Override
    public void setTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void setPageNum(int curPage, int totalPage) {
        pageNumView.setText(SeatCountSpanFactory.buildCountSpan(pageNumView, curPage, totalPage));
    }

    public View findViewInBar(int viewId) {
        return rootView.findViewById(viewId);
    }

    public boolean isVideoSwitchEnabled() {
        return videoSwitchEnabled;
    }

    @Override
    public boolean isVisible() {
        return ViewUtils.isVisible(rootView);
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isVideoSwitchClicked() {
        return videoSwitchClicked;
    }

    @Override
    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public final void updateFullScreenSwitch() {
        // The switch shows as enabled while the content panel is hidden, that is, while in full
        // screen.
        BarViewUtils.setEnabledState(fullScreenSwitchView, !ViewUtils.isVisible(contentView));
    }

    public void setVideoOn(boolean confirmed) {
        videoOn = confirmed;
        videoSwitchView.setImageResource(confirmed ? R.drawable.video_bottom_bar_video_on : R.drawable.video_bottom_bar_video_off);

        if (videoSwitchListener != null) {
            videoSwitchListener.accept(confirmed);
        }
    }

    public void bindVideoSwitch(boolean videoSwitchEnabled, Consumer<Boolean> listener) {
        this.videoSwitchEnabled = videoSwitchEnabled;
        this.videoSwitchListener = listener;
        boolean isLandscape = ViewUtils.isLandscape(videoSwitchView.getResources());
        // Visibility uses the orientation at bind time; later changes are applied in
        // onOrientationChanged with the same enabled-and-landscape rule.
        videoSwitchView.setVisibility(videoSwitchEnabled && isLandscape ? View.VISIBLE : View.GONE);

        videoSwitchView.setOnClickListener(v->{
            videoSwitchClicked = true;
            setVideoOn(!videoOn);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public LiveBottomBar withPresenter(LiveBarPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public void clickVideoSwitch() {
        // Runs the same click handler as a tap, so videoOn flips and the listener fires; before
        // bindVideoSwitch there is no handler and nothing happens.
        videoSwitchView.callOnClick();
    }
}
