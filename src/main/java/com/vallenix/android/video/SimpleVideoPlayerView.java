/*
 * A compact video view that drives ExoPlayer through VideoPresenter. It has a cover image, a
 * loading animation and a single play button. The cover hides at the first frame, and the play
 * button shows only while paused. Progress, duration, buffering, speed and volume fall back to the
 * VideoView defaults. The presenter is released when the view is detached from its window.
 */
package com.vallenix.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.videoplayer.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ToastUtils;
import unnamed.VideoContract;
import unnamed.VideoPresenter;
import unnamed.VideoView;
import unnamed.ViewUtils;

public class SimpleVideoPlayerView extends CircleView implements VideoView {
    @BindView(R.id.simple_player_view)
    public PlayerView playerView;
    @BindView(R.id.simple_player_cover)
    public ImageView coverView;
    @BindView(R.id.video_loading)
    public SVGAImageView loadingView;
    @BindView(R.id.simple_player_play_btn)
    public ImageView playBtnView;

    public VideoPresenter videoPlayer;
    /**
     * When true, updatePlayButton does nothing and a tap on the root view is only tracked.
     */
    public boolean initialized;

    public SimpleVideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewUtils.inflateView(this, R.layout.video_simple_palyer_view);
        ButterKnife.bind(this, this);
        videoPlayer = new VideoPresenter(getContext(), this);
        playerView.setPlayer(videoPlayer.getExoPlayer());
        // The player's built-in controller is turned off; playBtnView is the only control.
        playerView.setUseController(false);

        videoPlayer.addListener(new VideoContract.VideoListener(){
            @Override
            public void onFirstFrame() {
                // The cover stays until the first frame renders.
                coverView.setVisibility(View.GONE);
            }
        });

        playBtnView.setOnClickListener(v -> {
            videoPlayer.togglePlayPause();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // When not initialized, a tap on the video pauses it if it is playing. Resuming is left to
        // the play button.
        setOnClickListener(v -> {
            if (initialized) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (videoPlayer.getExoPlayer().isPlaying()) {
                videoPlayer.pause();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setScaleType(int scaleType) {
        playerView.setResizeMode(scaleType);
    }

    @Override
    public void onSpeedChanged(float speed) {
        VideoView.super.onSpeedChanged(speed);
    }

    @Override
    public void updateProgress(long progress) {
        VideoView.super.updateProgress(progress);
    }

    @Override
    public void updateBufferedProgress(long buffered) {
        VideoView.super.updateBufferedProgress(buffered);
    }

    @Override
    public void updateDuration(long duration) {
        VideoView.super.updateDuration(duration);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    @Override
    public void onVolumeChanged(boolean muted) {
        VideoView.super.onVolumeChanged(muted);
    }

    public VideoContract getPlayer() {
        return videoPlayer;
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation();
        // The play button is hidden while loading; hideLoading does not restore it, so it comes
        // back only through updatePlayButton.
        playBtnView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.stopAnimation(false);
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        ToastUtils.showPlayerError(error.toString());
    }

    @Override
    public void updatePlayButton(boolean playing) {
        // When initialized is true the button is left in whatever state it had.
        if (initialized) {
            return;
        }
        // The icon is set even when the button is hidden, so it is already correct when the button
        // next appears.
        if (playing) {
            playBtnView.setImageResource(R.drawable.video_pause);
            playBtnView.setVisibility(View.GONE);
        } else {
            playBtnView.setImageResource(R.drawable.video_play);
            playBtnView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Maps the loading state onto showLoading and hideLoading.
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        updatePlayButton(isPlaying);
    }

    @Override
    public void onError(PlaybackException error) {
        onPlayerError(error);
    }

    @Override
    public void onDetachedFromWindow() {
        // The view's detach handling runs first, then the presenter is released.
        super.onDetachedFromWindow();
        videoPlayer.release();
    }
}
