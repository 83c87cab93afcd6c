/*
 * A playback control bar for offline replay: it inflates a play button, seek bar, progress text
 * and speed label, and bind then wires them to an OfflinePlay engine. While playing, a
 * CountDownTimer polls the engine once a second and pushes the position into the seek bar and
 * text. The timer starts on play or when the engine reports room info, and stops on pause, seek,
 * seek-bar drag or lifecycle destroy. The playing flag and the single progressTimer are shared by
 * all these paths. bind must run before play, pause, seek or the timer, since they all dereference
 * offlinePlay.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar.SpeedCycler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PlayerViewHelper;
import android.os.CountDownTimer;
import unnamed.ValueConsumer;

public class OfflineBottomBar extends FbLinearLayout {

    @BindView(com.vallenix.android.module.video.R.id.bottom_bar_play)
    public ImageView playView;
    @BindView(com.vallenix.android.module.video.R.id.bottom_bar_seek_bar)
    public SeekBar progressSeekBar;
    @BindView(com.vallenix.android.module.video.R.id.bottom_bar_progress_text)
    public TextView progressTextView;
    @BindView(com.vallenix.android.module.video.R.id.bottom_bar_speed)
    public TextView speedView;

    /**
     * Whole seconds, truncated in bind, and used as the seek bar's max on every progress update.
     */
    public int durationSeconds;
    public float speed = 1f;
    /**
     * Starts true, so the first onRoomInfo callback starts polling without an explicit play call.
     */
    public boolean playing = true;
    /**
     * Non-null only while polling; start and stop test it, so at most one timer runs at a time.
     */
    public CountDownTimer progressTimer;
    public OfflinePlay offlinePlay;
    public ValueConsumer<Boolean> playStateListener;

    public OfflineBottomBar(Context context) {
        super(context);
    }

    public OfflineBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineBottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.leader_less_offline_bottom_bar, this);
        // Must follow inflation, because the generated binding looks each view up by id and fails
        // if it is absent.
        ButterKnife.bind(this);
    }

    public final void updateProgress(int currSeconds, int maxSeconds) {
        // Max is set before progress so the new position is not clamped against an older, smaller
        // max.
        progressSeekBar.setMax(maxSeconds);
        progressSeekBar.setProgress(currSeconds);
        PlayerViewHelper.setProgressText(progressTextView, currSeconds, maxSeconds);
    }

    public void bind(LifecycleOwner lifecycleOwner, OfflinePlay offlinePlay, int durationMilliSeconds, ValueConsumer<Boolean> playStateListener) {
        this.offlinePlay = offlinePlay;
        // Integer division truncates, e.g. 125999 ms gives 125 s.
        durationSeconds = durationMilliSeconds / 1000;
        this.playStateListener = playStateListener;
        // Cancels polling when the owner is destroyed, so ticks stop touching the views and the
        // engine.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY){
                stopProgressTimer();
            }
        });
        playView.setOnClickListener(v -> {
            togglePlay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speedView.setOnClickListener(v -> {
            // The engine gets the new speed before the label is redrawn.
            speed = SpeedCycler.nextSpeed(speed);
            offlinePlay.setSpeed(speed);
            PlayerViewHelper.setSpeedText(speedView, speed);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling pauses during a drag so ticks do not pull the thumb away from the user's
                // finger.
                stopProgressTimer();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seekTo leaves the timer stopped; it resumes only when play or the engine's
                // onRoomInfo callback starts it again.
                seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        offlinePlay.addEngineCallback(new EngineCallback() {
            @Override
            public void onRoomInfo(RoomInfo info) {
                // When paused, room info does not restart polling.
                if (playing) {
                    startProgressTimer();
                }
            }
        });
    }

    /**
     * The bar shows the target at once, before the engine seek, with polling stopped so a tick
     * cannot overwrite it meanwhile.
     */
    public final void seekTo(int seconds) {
        stopProgressTimer();
        updateProgress(seconds, durationSeconds);
        offlinePlay.seek(seconds);
    }

    /**
     * Clears the flag first so the icon and listener both receive false.
     */
    public void pause() {
        playing = false;
        offlinePlay.pause();
        stopProgressTimer();
        PlayerViewHelper.setPlayState(playView, playing);
        if (playStateListener != null) {
            playStateListener.accept(playing);
        }
    }

    public void play() {
        playing = true;
        offlinePlay.play();
        startProgressTimer();
        PlayerViewHelper.setPlayState(playView, playing);
        if (playStateListener != null) {
            playStateListener.accept(playing);
        }
    }

    public final void startProgressTimer() {
        if (progressTimer == null) {
            // Polls the play progress once a second
            progressTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The engine's value is used directly as the seek bar position, in the same
                    // units as durationSeconds.
                    int seconds = offlinePlay.getPlayProgress();
                    updateProgress(seconds, durationSeconds);
                }

                @Override
                public void onFinish() {
                }
            };
            progressTimer.start();
        }
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            // Clearing the field lets a later start create a fresh timer.
            progressTimer = null;
        }
    }

    /**
     * Dispatches on the current flag, so each tap flips the engine, icon and listener together.
     */
    public final void togglePlay() {
        if (playing) {
            pause();
        } else {
            play();
        }
    }
}
