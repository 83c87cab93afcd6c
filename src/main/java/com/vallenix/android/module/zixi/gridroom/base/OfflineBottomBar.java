/*
 * Runs a playback control bar over an RTCEngineProxy: the constructor inflates and binds the
 * views, hides the orientation and full-screen switches, and wires play, speed and seek-bar input
 * and engine callbacks to the proxy. A one-second timer polls the proxy's play progress into the
 * seek bar and text. It first starts on onRoomInfo, stops on pause or while the thumb is dragged,
 * and restarts on play or after a seek while still playing. duration, set by onMediaInfo, is used
 * as the seek bar maximum.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar.SpeedCycler;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import unnamed.MainThreadScheduler;
import unnamed.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ViewUtils;
import unnamed.PlayerViewHelper;

/**
 * <p>
 * 离线（回放）底部控制栏，播放、倍速、进度条与当前时长等。
 * </p>
 */
public class OfflineBottomBar {
    /**
     * The reported media duration divided by 1000 with integer division, e.g. 125500 gives 125; it
     * stays 0 until onMediaInfo arrives.
     */
    public int duration = 0;

    @BindView(R.id.bottom_bar_play)
    public ImageView playView;
    @BindView(R.id.bottom_bar_seek_bar)
    public SeekBar progressSeekBar;
    @BindView(R.id.bottom_bar_progress_text)
    public TextView progressTextView;
    @BindView(R.id.bottom_bar_speed)
    public TextView speedView;
    /**
     * 不处理。
     */
    @BindView(R.id.bottom_bar_orientation_switch)
    public ImageView orientationSwitchView;
    /**
     * 不处理。
     */
    @BindView(R.id.bottom_bar_full_screen_switch)
    public ImageView fullScreenSwitchView;

    public RTCEngineProxy engineProxy;
    public EngineCallback engineCallback;

    /**
     * Starts true, so the first tap on playView pauses.
     */
    public boolean playing = true;
    /**
     * startProgressTimer cancels any earlier subscription first, so only one timer ticks at a
     * time.
     */
    public Disposable timerDisposable;

    public float speed = 1.0f;

    public OfflineBottomBar(ViewGroup parent, RTCEngineProxy engineProxy, Consumer<Boolean> playCallback) {
        this.engineProxy = engineProxy;

        ViewUtils.inflateView(parent, R.layout.video_webrtc_offline_bottom_bar);
        // Runs after the inflate so the bar's views exist under parent when the annotated fields
        // are filled.
        ButterKnife.bind(this, parent);
        orientationSwitchView.setVisibility(View.GONE);
        fullScreenSwitchView.setVisibility(View.GONE);

        // Pausing stops the progress timer, and resuming starts it again.
        playView.setOnClickListener(v -> {
            if (playing) {
                engineProxy.pause();
                cancelProgressTimer();
            } else {
                engineProxy.play();
                startProgressTimer();
            }
            // Flipped after the engine call, so the branch above acted on the state before the
            // tap.
            playing = !playing;
            PlayerViewHelper.renderPlayState(playView, playing);
            if (null != playCallback) {
                playCallback.accept(playing);
            }
        });

        speedView.setOnClickListener(v -> {
            speed = SpeedCycler.nextSpeed(speed);
            engineProxy.setSpeed(speed);
            PlayerViewHelper.renderSpeed(speedView, speed);
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops ticks from moving the thumb while it is dragged; seekTo restarts the timer
                // only if playing.
                cancelProgressTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

        engineProxy.addEngineCallback(engineCallback = new EngineCallback() {
            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                duration = mediaInfo.getDuration() / 1000;
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                startProgressTimer();
            }
        });
    }

    /**
     * Goes through performClick so that pausing also cancels the timer, updates the icon and
     * notifies playCallback; it does nothing when already paused.
     */
    public void pausePlayback() {
        if (playing) {
            playView.performClick();
        }
    }

    public final void updateProgress(int current, int duration) {
        // Max is set first because SeekBar clamps progress to the current max.
        progressSeekBar.setMax(duration);
        progressSeekBar.setProgress(current);
        PlayerViewHelper.renderProgress(progressTextView, current, duration);
    }

    public final void seekTo(int position) {
        cancelProgressTimer();

        // The bar is updated before the seek so the UI reflects the target at once; the timer
        // starts again after the seek while playing.
        updateProgress(position, duration);
        engineProxy.seek(position);
        if (playing) {
            startProgressTimer();
        }
    }

    public final void startProgressTimer() {
        cancelProgressTimer();

        // The first tick comes one second after subscribing; observeOn moves ticks to the main
        // thread so updateProgress can touch the views, and errors are only printed.
        timerDisposable =
                Observable.interval(1L, TimeUnit.SECONDS)
                           .subscribeOn(Schedulers.io())
                           .observeOn(MainThreadScheduler.getScheduler())
                           .subscribe(tick -> updateProgress(engineProxy.getPlayProgress(), duration),
                                   Throwable::printStackTrace);
    }

    public final void cancelProgressTimer() {
        // Null-checked, so it can be called when no timer was ever started.
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}
