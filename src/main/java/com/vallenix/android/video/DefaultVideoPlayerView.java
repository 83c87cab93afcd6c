/*
 * A full-control video player view that drives ExoPlayer through VideoPresenter. Its VideoView
 * overrides update the seek bar, the time labels, buffering, the play icon and the loading
 * animation. PlayerControls shows or hides the top and bottom bars on taps and around seeks. For
 * fullscreen, the view is moved from its parent into the activity's content view and the screen is
 * locked to landscape. A back-press callback undoes the move, using the parent and layout params
 * saved by enterFullscreen. Playback speed cycles through PlaybackSpeeds.speeds.
 */
package com.vallenix.android.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils2;
import unnamed.PlaybackSpeeds;
import unnamed.PlayerControls;
import unnamed.StatLogger;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;
import unnamed.VideoContract;
import unnamed.VideoPresenter;
import unnamed.VideoView;
import unnamed.ViewUtils;

public class DefaultVideoPlayerView extends FrameLayout implements VideoView,
        PlayerControls.ControlsListener {

    /**
     * ButterKnife assigns these fields from the generated binding class, which is why they cannot
     * be private.
     */
    @BindView(R.id.video)
    public PlayerView playerView;
    @BindView(R.id.video_loading)
    public SVGAImageView loadingView;
    @BindView(R.id.video_cover)
    public ImageView coverView;
    @BindView(R.id.video_bar_play)
    public ImageView playBtn;
    @BindView(R.id.video_bar_time_curr)
    public TextView timeCurrView;
    @BindView(R.id.video_bar_time_total)
    public TextView timeTotalView;
    @BindView(R.id.video_bar_progress)
    public SeekBar progressBar;
    @BindView(R.id.video_bar_fullscreen)
    public ImageView fullscreenView;
    @BindView(R.id.video_speed)
    public TextView speedView;
    @BindView(R.id.video_title)
    public TextView titleView;
    @BindView(R.id.video_back)
    public ImageView backView;
    @BindView(R.id.video_bar_top)
    public ViewGroup topBar;
    @BindView(R.id.video_bar_bottom)
    public ViewGroup bottomBar;

    public VideoPresenter videoPlayer;
    public PlayerControls controller;
    /**
     * Tracks which mode is shown, so the fullscreen button knows whether to enter or exit.
     */
    public boolean fullscreen = false;
    /**
     * Saved by enterFullscreen and used by exitFullscreen to put the view back in its original
     * place with its original layout.
     */
    public ViewGroup originalParent;
    public ViewGroup.LayoutParams originalLayoutParams;
    /**
     * The host activity's android.R.id.content container, looked up on the first fullscreen entry
     * and reused afterwards.
     */
    public ViewGroup contentView;
    public PlaybackSpeed playbackSpeed;
    /**
     * Created and registered with the dispatcher only once, then enabled on entering fullscreen
     * and disabled on exit.
     */
    public BackPressCallback backPressCallback;
    /**
     * Kept so enterFullscreen shows the title bar only when a non-empty title was set.
     */
    public String title;

    /**
     * Created enabled. While enabled, a system back press leaves fullscreen instead of leaving the
     * page.
     */
    static class BackPressCallback extends OnBackPressedCallback {
        private final DefaultVideoPlayerView view;

        public BackPressCallback(DefaultVideoPlayerView view) {
            super(true);
            this.view = view;
        }

        @Override
        public void handleOnBackPressed() {
            view.exitFullscreen();
        }
    }

    public DefaultVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public DefaultVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.inflateView(this, R.layout.video_default_player_view);
        // Binding must come after inflation, because it looks up the inflated children by id.
        ButterKnife.bind(this, this);
        videoPlayer = new VideoPresenter(context, this);
        playerView.setPlayer(videoPlayer.getExoPlayer());
        // ExoPlayer's built-in controller is turned off because this layout provides its own top
        // and bottom bars.
        playerView.setUseController(false);
        loadingView.setVisibility(View.GONE);

        videoPlayer.addListener(new VideoContract.VideoListener() {

            @Override
            public void onFirstFrame() {
                // The cover stays visible until the first frame renders, which avoids a blank
                // surface.
                coverView.setVisibility(View.GONE);
            }

            @Override
            public void onResumed(boolean isPlaying) {
                // Keeps the screen awake only while playing. Without a ComponentActivity host the
                // flag is left as it is.
                Activity hostPage = getHostPage();
                if (hostPage == null) {
                    return;
                }
                if (isPlaying) {
                    hostPage.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    hostPage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
        controller = new PlayerControls(this);
        setOnClickListener(v -> {
            // Tapping anywhere on the player shows or hides the control bars.
            controller.toggleControls();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Giving the bars their own click listeners makes them consume taps, so a tap on a bar
        // does not reach the root's toggle.
        topBar.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        bottomBar.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        backView.setOnClickListener(v -> {
            exitFullscreen();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        playbackSpeed = new PlaybackSpeed();
        speedView.setOnClickListener(v -> {
            // The index advances and the speed is applied to ExoPlayer; the label is updated
            // separately through onSpeedChanged.
            playbackSpeed.nextSpeed();
            videoPlayer.getExoPlayer().setPlaybackSpeed(playbackSpeed.getSpeed());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        playBtn.setOnClickListener(v -> {
            videoPlayer.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        fullscreenView.setOnClickListener(v -> {
            if (fullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Refreshes the current-time label while the user drags, as well as on
                // programmatic progress changes.
                updateProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The seek is issued only when the finger lifts, so dragging does not trigger a
                // seek at every step.
                controller.beginSeek();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayer.seekTo(seekBar.getProgress());
                controller.endSeek();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    public void setScaleType(int scaleType) {
        playerView.setResizeMode(scaleType);
    }

    @Override
    public void updateDuration(long duration) {
        // Durations are narrowed to int for the SeekBar. Max, progress and the seekTo position
        // therefore all share the unit the presenter reports.
        progressBar.setMax((int) duration);
        timeTotalView.setText(TimeUtils2.formatClockAuto(duration));
    }

    @Override
    public void updateProgress(long progress) {
        progressBar.setProgress((int) progress);
        timeCurrView.setText(TimeUtils2.formatClockAuto(progress));
    }

    @Override
    public void updatePlayButton(boolean playing) {
        playBtn.setImageResource(playing ? R.drawable.video_pause : R.drawable.video_play);
    }

    @Override
    public void onSpeedChanged(float speed) {
        // Prints one decimal in the default locale, for example 1.25f becomes "1.3x" and 0.5f
        // becomes "0.5x"; some locales use a comma.
        speedView.setText(String.format("%.1fx", speed));
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Override
    public void updateBufferedProgress(long buffered) {
        progressBar.setSecondaryProgress((int) buffered);
    }

    public VideoContract getPlayer() {
        return videoPlayer;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation();
    }

    @Override
    public void hideLoading() {
        loadingView.stopAnimation(false);
        // INVISIBLE rather than GONE keeps the spinner's layout space reserved.
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showControls() {
        ViewUtils.setVisible(topBar, true);
        ViewUtils.setVisible(bottomBar, true);
    }

    @Override
    public boolean isControlsVisible() {
        // The bars are always toggled together, so the bottom bar alone stands for both.
        return ViewUtils.isVisible(bottomBar);
    }

    @Override
    public void hideControls() {
        ViewUtils.setVisible(topBar, false);
        ViewUtils.setVisible(bottomBar, false);
    }

    @Override
    public void onVolumeChanged(boolean muted) {
        VideoView.super.onVolumeChanged(muted);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        ToastUtils.showError(error.toString());
    }

    private void updateFullscreenIcon(boolean isFullscreen) {
        fullscreenView.setImageResource(isFullscreen
                ? R.drawable.video_dis_full_screen
                : R.drawable.video_full_screen);
    }

    private void enterFullscreen() {
        Activity hostPage = getHostPage();
        if (hostPage == null) {
            StatLogger.getInstance()
                    .log("video-player", null,
                            String.format(
                                    "%s host activity is null",
                                    DefaultVideoPlayerView.class.getName()
                            )
                    );
            return;
        }
        ComponentActivity owner = getHostPage();
        // The callback is registered once. Later entries only re-enable it, which avoids adding
        // duplicate callbacks to the dispatcher.
        if (backPressCallback == null) {
            backPressCallback = new BackPressCallback(this);
            owner.getOnBackPressedDispatcher().addCallback(backPressCallback);
        }
        backPressCallback.setEnabled(true);

        // The parent and params must be captured before removeView, which detaches the view from
        // that parent.
        originalParent = (ViewGroup) getParent();
        originalLayoutParams = getLayoutParams();
        backView.setVisibility(View.VISIBLE);
        ViewUtils.setVisible(titleView, CollectionUtils2.isNotEmpty(title));

        // A View can have only one parent, so it is removed before being added to the content
        // container.
        originalParent.removeView(this);

        if (contentView == null) {
            contentView = (ViewGroup) hostPage.findViewById(android.R.id.content);
        }
        // MATCH_PARENT makes the player cover the whole content area of the activity.
        contentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewUtils.lockLandscape(hostPage);
        ViewUtils.setFullScreen(hostPage.getWindow());
        fullscreen = true;
        updateFullscreenIcon(true);
    }

    /**
     * Depends on state set by a prior enterFullscreen: backPressCallback, contentView,
     * originalParent and originalLayoutParams.
     */
    private void exitFullscreen() {
        Activity hostPage = getHostPage();
        if (hostPage == null) {
            return;
        }
        backPressCallback.setEnabled(false);
        contentView.removeView(this);
        // Re-adds the view with its saved layout params, so it returns with its original size,
        // though not necessarily at its former index.
        originalParent.addView(this, originalLayoutParams);
        backView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        ViewUtils.lockPortrait(hostPage);
        ViewUtils.clearFullScreen(hostPage.getWindow());
        fullscreen = false;
        updateFullscreenIcon(false);
    }

    /**
     * Resolves the activity from the view's context. Returns null and logs the reason when there
     * is none or when it is not a ComponentActivity, which fullscreen needs for its back-press
     * dispatcher.
     */
    private ComponentActivity getHostPage() {
        Activity activity = ActivityUtils.getActivityFromView(this);
        if (activity == null || !(activity instanceof ComponentActivity)) {
            String message;
            if (activity == null) {
                message = String.format("DefaultPlayerView host activity is null");
            } else {
                message = String.format(
                        "DefaultPlayerView host activity is not OnBackPressedDispatcherOwner"
                );
            }
            StatLogger.getInstance().log("video-player", null, message);
            return null;
        }
        return (ComponentActivity) activity;
    }

    /**
     * Holds a position in PlaybackSpeeds.speeds, starting at index 0.
     */
    public static class PlaybackSpeed {
        public int index;

        public float getSpeed() {
            return PlaybackSpeeds.speeds[index];
        }

        public void nextSpeed() {
            // Wraps around: with four speeds, index 3 advances to 4, which is reset to 0.
            index += 1;
            if (index >= PlaybackSpeeds.speeds.length) {
                index = 0;
            }
        }
    }
}
