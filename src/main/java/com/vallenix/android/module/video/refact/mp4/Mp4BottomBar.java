/*
 * Drives the player's bottom control strip. It inflates the layout, binds its views through
 * ButterKnife, and turns taps and seek-bar drags into calls on a BottomBarController. The
 * MediaPlayerListener callbacks push play state, speed, progress, quality label and tick marks
 * back into the views. The seeking flag is shared between the seek listener and onProgressChanged,
 * so player updates do not fight the user's finger. setController must be called before the first
 * play tap, speed tap or drag, because those listeners call the controller without a null check.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar;
import com.vallenix.android.module.video.view.seek_bar.TickSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import unnamed.BottomBarController;
import unnamed.LifecycleObserver;
import unnamed.MediaPlayerListener;
import unnamed.BarViewUtils;
import unnamed.PlayerViewHelper;
import unnamed.StatisticsLogger;
import unnamed.ViewUtils;

public class Mp4BottomBar implements MediaPlayerListener, LifecycleObserver {

    /**
     * Holds the bar. onOrientationChanged re-adds rootView here, so the inflated view is not
     * attached to it until that first call.
     */
    public ViewGroup container;

    public View rootView;
    @BindView(R.id.bottom_bar_play)
    public ImageView playView;
    @BindView(R.id.bottom_bar_progress_text)
    public TextView progressTextView;
    @BindView(R.id.bottom_bar_seek_bar)
    public TickSeekBar progressSeekBar;
    @BindView(R.id.bottom_bar_speed)
    public TextView speedView;
    @BindView(R.id.bottom_bar_quality)
    public TextView qualityView;
    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationView; // 全屏按钮

    /**
     * True while the user drags the seek bar, so onProgressChanged leaves the bar's position
     * alone and the thumb does not jump back under the finger.
     */
    public boolean seeking;

    public BottomBarController controller;

    public Mp4BottomBar(final Mp4PlayerPresenter.PlaybackViewCallback playbackCallback,
                        ViewGroup container,
                        final Runnable qualityClickAction) {
        this.container = container;

        // Inflated with no parent (see createView), so binding works on a detached view and
        // attachment happens later in onOrientationChanged.
        rootView = createView(container.getContext());
        ButterKnife.bind(this, rootView);

        // 播放暂停
        playView.setOnClickListener(v -> {
            controller.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 拖动进度条
        progressSeekBar.setOnSeekBarChangeListener(createSeekListener(playbackCallback));

        // 速度调节
        speedView.setOnClickListener(v -> {
            // The next speed is derived from the controller's current speed. The controller
            // applies it and then calls onVolumeChanged back, which relabels speedView.
            controller.onSpeedChanged(OfflineBottomBar.SpeedCycler.nextSpeed(controller.getPlaybackSpeed()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 点击清晰度
        this.qualityView.setOnClickListener(v -> {
            StatisticsLogger.trackWithId(40011725L);
            if (qualityClickAction != null) {
                qualityClickAction.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 点击横竖屏切换按钮
        this.orientationView.setOnClickListener(v -> {
            // 横竖屏
            if (ViewUtils.isLandscapeOrientation(playbackCallback.getOrientation())) {
                playbackCallback.requestPortrait();
            } else {
                playbackCallback.requestLandscape();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean landscape = ViewUtils.isLandscapeOrientation(orientation);

        updateOrientationIcon(orientation);
        // Quality selection is offered only in landscape; in portrait the label is hidden.
        ViewUtils.setVisible(qualityView, landscape);

        // A View can have only one parent, so the bar is detached first; adding it while it is
        // still attached would throw IllegalStateException.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        ViewUtils.addMatchParentView(container, rootView);
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        PlayerViewHelper.setPlayState(playView, playing);
    }

    /**
     * This callback carries the playback speed, not a volume, and only relabels speedView.
     */
    @Override
    public void onVolumeChanged(float speed) {
        PlayerViewHelper.setSpeedText(speedView, speed);
    }

    @Override
    public void onTrackSelected(List<Integer> ticks) {
        this.progressSeekBar.setTicks(ticks);
    }


    public View createView(Context context) {
        return ViewUtils.inflateView(context, R.layout.video_mp4_bottom_bar, null);
    }

    @Override
    public void onProgressChanged(int watchedSeconds, int totalSeconds) {
        // Max is set before progress so the new position is not clamped by an old max: with max
        // 100, setting 300 first would stick at 100 before the max became 600.
        if (!this.seeking) {
            this.progressSeekBar.setMax(totalSeconds);
            this.progressSeekBar.setProgress(watchedSeconds);
        }

        // update textView
        PlayerViewHelper.setProgressText(progressTextView, watchedSeconds, totalSeconds);
    }

    @Override
    public void onMediaListUpdated(List<MediaMeta> list, int preferredFormat) {
        // Only the label for the chosen format is shown; the list itself is not read here.
        this.qualityView.setText(MediaMeta.MEDIA_QUALITY_DESC.get(preferredFormat));
    }

    public boolean isShowing() {
        return ViewUtils.isVisible(this.rootView);
    }

    /**
     * Builds the seek bar listener. Progress units are whatever the bar's max was set to;
     * onProgressChanged sets it in seconds.
     */
    public SeekBar.OnSeekBarChangeListener createSeekListener(final Mp4PlayerPresenter.PlaybackViewCallback playbackCallback) {
        return new SeekBar.OnSeekBarChangeListener() {
            // Both values are set only when a drag begins, so the 300 ms window and the forward
            // flag below are measured against the start of the drag.
            private long lastSeekProgress;
            private long lastSeekTime;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // 快速滑动的时候, 触发频率限制到0.3s一次
                    if (System.currentTimeMillis() - lastSeekTime > 300) {
                        // Changes inside the first 300 ms after the touch began are not forwarded,
                        // and each later change is. forward compares with the position at touch
                        // start, so starting at 120 and moving to 100 gives false.
                        playbackCallback.onSeekProgress(seekBar.getMax(), progress, progress - lastSeekProgress >= 0);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set before the controller is told, so player progress arriving during the drag
                // no longer moves the thumb.
                seeking = true;
                lastSeekTime = System.currentTimeMillis();
                lastSeekProgress = seekBar.getProgress();
                controller.onSeekStart();
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seeking is cleared before seekTo, so the progress that seekTo pushes back
                // through onProgressChanged is applied to the bar.
                seeking = false;

                // 拖动完成, 执行 seekTo
                controller.seekTo(seekBar.getProgress());
                // The screen is told the drag ended only after the controller has been asked to
                // seek to the released position.
                playbackCallback.onSeekFinished();

                controller.onSeekEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        };
    }

    public void updateOrientationIcon(int orientation) {
        // The button shows its selected state in landscape, which keeps its icon in step with
        // onOrientationChanged.
        BarViewUtils.setSelectedState(orientationView, ViewUtils.isLandscapeOrientation(orientation));
    }

    public void setController(BottomBarController controller) {
        this.controller = controller;
    }


    /**
     * Hides or shows the whole strip; isShowing reads the same view's visibility.
     */
    public void setVisible(boolean bottomBarVisible) {
        ViewUtils.setVisible(this.rootView, bottomBarVisible);
    }
}
