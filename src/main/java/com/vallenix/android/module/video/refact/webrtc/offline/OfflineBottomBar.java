/*
 * Builds and drives the bottom control bar of an offline video player: play/pause, a tick-marked
 * seek bar with time text, a speed cycler, and orientation, full-screen and video on/off switches.
 * The constructor inflates the layout, binds the views and wires the click and seek listeners.
 * attach must then supply the presenter and orientation controller, because the play, seek, speed
 * and orientation listeners call through them. The presenter pushes state back through the render
 * methods, and while a drag is in progress the seeking flag keeps those updates from moving the
 * thumb. Each orientation change re-parents the bar into container and recomputes which switches
 * are shown.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.DebugLoggable;
import unnamed.OrientationController;
import unnamed.PlayerViewHelper;
import unnamed.PlayerBottomBar;
import unnamed.SpeedOptions;
import unnamed.StatisticsLogger;
import unnamed.BarViewUtils;
import unnamed.ValueConsumer;
import unnamed.ViewUtils;

public class OfflineBottomBar implements OrientationController.OrientationListener, PlayerBottomBar, DebugLoggable {

    public View rootView;
    public Context context;
    public ViewGroup container;
    /**
     * Receives drag progress and the end of each drag. It is separate from presenter, which
     * performs the actual seekTo.
     */
    public PlayerPresenter.SeekCallback playerPresenter;
    /**
     * Null until attach is called, as is controller. Listeners dereference both without checks.
     */
    public OfflinePlayerPresenter presenter;
    public OrientationController controller;
    public View fullScreenContainer;

    @BindView(R.id.bottom_bar_play)
    public ImageView playView;
    @BindView(R.id.bottom_bar_seek_bar)
    public TickSeekBar progressSeekBar;
    @BindView(R.id.bottom_bar_progress_text)
    public TextView progressTextView;
    @BindView(R.id.bottom_bar_speed)
    public TextView speedView;
    @BindView(R.id.bottom_bar_video_switch)
    public ImageView videoSwitchView;
    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationSwitchView;
    @BindView(R.id.bottom_bar_full_screen_switch)
    public ImageView fullScreenSwitchView;

    /**
     * True from touch start to touch stop on the seek bar. renderProgress checks it so incoming
     * updates don't move the thumb mid-drag.
     */
    public boolean seeking;
    public boolean videoOn = true;
    /**
     * Set only by a tap on the video switch. Calling setVideoOn from elsewhere leaves it
     * unchanged.
     */
    public boolean videoSwitchClicked = false;
    public boolean videoSwitchAvailable;

    public ValueConsumer<Boolean> videoSwitchCallback;

    public OfflineBottomBar(ViewGroup container,
                            View fullScreenContainer,
                            PlayerPresenter.SeekCallback playerPresenter,
                            ValueConsumer<Boolean> fullScreenCallback) {
        this.container = container;
        this.fullScreenContainer = fullScreenContainer;
        this.playerPresenter = playerPresenter;

        context = fullScreenContainer.getContext();
        // Inflated with no parent. In the shown code it is added to container only by
        // onOrientationChanged.
        rootView = ViewUtils.inflateView(context, R.layout.video_webrtc_offline_bottom_bar, null);
        // Fills the @BindView fields through OfflineBottomBar_ViewBinding. The listeners set up
        // below need those fields to be non-null.
        ButterKnife.bind(this, rootView);

        // listeners
        container.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        playView.setOnClickListener(v -> {
            presenter.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Captured in onStartTrackingTouch. The 300 ms window and the forward/backward flag
            // are both measured against these values.
            public long lastSeekTime;
            public long lastProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // only report user drags once 300 ms have passed since the touch began
                if (fromUser
                        && System.currentTimeMillis() - lastSeekTime > 300) {
                    presenter.stopProgressTimer();
                    // The third argument is true for a forward or zero move. Starting at 40 and
                    // dragging to 55 gives 15 >= 0, so true; dragging to 30 gives false.
                    playerPresenter.onSeekProgress(seekBar.getMax(), progress, progress - lastProgress >= 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                lastSeekTime = System.currentTimeMillis();
                lastProgress = seekBar.getProgress();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seekTo so that progress renders arriving after the seek move the
                // thumb again.
                seeking = false;
                presenter.seekTo(seekBar.getProgress());
                playerPresenter.onSeekFinished();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        speedView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011723L);
            // Reads the current speed from the presenter and stores the next entry chosen by
            // SpeedCycler.
            presenter.setSpeed(SpeedCycler.nextSpeed(presenter.getSpeed()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        orientationSwitchView.setOnClickListener(v -> {
            controller.toggleOrientation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        fullScreenSwitchView.setOnClickListener(v -> {
            // Toggles the full-screen container, then re-reads its new visibility for the icon,
            // the callback and tracking. The tracked flag is the inverse, so showing the container
            // logs false.
            fullScreenContainer.setVisibility(
                    ViewUtils.isVisible(fullScreenContainer) ? View.GONE : View.VISIBLE);
            updateFullScreenIcon(ViewUtils.isVisible(fullScreenContainer));
            fullScreenCallback.accept(ViewUtils.isVisible(fullScreenContainer));

            StatisticsLogger.trackWithId(40011713L, "fullscreen", !ViewUtils.isVisible(fullScreenContainer));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    public int getProgress() {
        return progressSeekBar.getProgress();
    }

    public int getMax() {
        return progressSeekBar.getMax();
    }

    @Override
    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    @Override
    public boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onOrientationChanged(int type) {
        boolean isLandscape = ViewUtils.isLandscapeOrientation(type);

        updateOrientationIcon(type);
        // The video switch shows only when setupVideoSwitch enabled it and the new orientation is
        // landscape. The full-screen switch shows only in landscape.
        videoSwitchView.setVisibility(videoSwitchAvailable && isLandscape ? View.VISIBLE : View.GONE);
        fullScreenSwitchView.setVisibility(!isLandscape ? View.GONE : View.VISIBLE);
        updateFullScreenIcon(ViewUtils.isVisible(fullScreenContainer));

        // Detaches rootView from any current parent first. Android refuses to add a view that
        // already has a parent, so repeated orientation changes would otherwise throw.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ViewUtils.addMatchParentView(container, rootView);
    }

    @Override
    public void renderPlayState(boolean playing) {
        PlayerViewHelper.setPlayState(playView, playing);
    }

    @Override
    public void renderSpeed(float speed) {
        PlayerViewHelper.setSpeedText(speedView, speed);
    }

    @Override
    public void renderProgress(int currSeconds, int totalSeconds) {
        d(String.format("renderProgress currSeconds:%s totalSeconds:%s", currSeconds, totalSeconds));
        // While dragging, max and progress are left alone so the thumb stays under the finger. The
        // text still shows the reported time.
        if (!seeking) {
            progressSeekBar.setMax(totalSeconds);
            progressSeekBar.setProgress(currSeconds);
        }
        PlayerViewHelper.setProgressText(progressTextView, currSeconds, totalSeconds);
    }

    @Override
    public void renderTicks(List<Integer> ticks) {
        progressSeekBar.setTicks(ticks);
    }

    public void updateFullScreenIcon(boolean fullscreen) {
        // Reads fullScreenContainer's visibility directly instead of using the argument. The
        // switch is enabled when the container is hidden.
        BarViewUtils.setEnabledState(fullScreenSwitchView, !ViewUtils.isVisible(fullScreenContainer));
    }

    public void updateOrientationIcon(int orientation) {
        // The selected state marks landscape.
        BarViewUtils.setSelectedState(orientationSwitchView, ViewUtils.isLandscapeOrientation(orientation));
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
        videoSwitchView.setImageResource(
                videoOn ? R.drawable.video_bottom_bar_video_on : R.drawable.video_bottom_bar_video_off);
        // Fires on every call, whether from a tap or from another caller, once setupVideoSwitch
        // has supplied a callback.
        if (videoSwitchCallback != null) {
            videoSwitchCallback.accept(videoOn);
        }
    }

    public void setupVideoSwitch(boolean available, ValueConsumer<Boolean> videoSwitchCallback) {
        videoSwitchAvailable = available;
        this.videoSwitchCallback = videoSwitchCallback;
        // Initial visibility comes from the current resources' orientation. Later orientation
        // changes are handled in onOrientationChanged.
        boolean isLandscape = ViewUtils.isLandscape(videoSwitchView.getResources());
        videoSwitchView.setVisibility(available && isLandscape ? View.VISIBLE : View.GONE);
        videoSwitchView.setOnClickListener(v -> {
            videoSwitchClicked = true;
            setVideoOn(!videoOn);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public boolean isVideoSwitchAvailable() {
        return videoSwitchAvailable;
    }

    public boolean isVideoSwitchClicked() {
        return videoSwitchClicked;
    }

    /**
     * Must run before any interaction with the bar, because the listeners wired in the constructor
     * call presenter and controller.
     */
    public void attach(OfflinePlayerPresenter presenter, OrientationController controller) {
        this.presenter = presenter;
        this.controller = controller;
    }

    public static class SpeedCycler {
        // Entry after the given speed, wrapping to the first; an unknown speed yields the second entry.
        public static float nextSpeed(float speed) {
            int index = 0;
            for (int i = 0; i < SpeedOptions.values.length; i++) {
                // Uses exact float comparison, so a speed not exactly equal to an entry counts as
                // unknown.
                if (speed == SpeedOptions.values[i]) {
                    index = i;
                    break;
                }
            }
            index++;
            // Wraps past the end. With three entries, matching the third gives index 3, which
            // becomes 0.
            if (index >= SpeedOptions.values.length) {
                index = 0;
            }
            return SpeedOptions.values[index];
        }
    }
}
