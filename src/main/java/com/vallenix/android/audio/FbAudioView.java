/*
 * Shows one audio clip as a seek bar with current and total time labels, and lets the user play,
 * pause and seek it. setAudio supplies the URL and a duration in seconds, which becomes the seek
 * bar maximum in milliseconds. Playback runs in an AudioViewPlayer built with this view as its
 * PlayerHost. The player reads getAudioUrl and getProgress and reports back through
 * onProgressChanged and onPlayingChanged. The seek bar doubles as the play button, and detaching
 * the view stops playback.
 */
package com.vallenix.android.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.videoplayer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

import unnamed.AudioViewPlayer;
import unnamed.AudioViewListener;
import unnamed.PlayerHost;
import unnamed.TimeUtils2;

public class FbAudioView extends LinearLayout implements PlayerHost {
    @BindView(R.id.fb_audio_progress)
    public SeekBar progressBar;
    @BindView(R.id.fb_audio_time_curr)
    public TextView playTimeView;
    @BindView(R.id.fb_audio_time_total)
    public TextView totalTimeView;
    public AudioViewPlayer player;
    public String audioUrl;
    /**
     * Optional; it receives each progress update after the seek bar and label have changed.
     */
    public AudioViewListener audioViewListener;

    public FbAudioView(Context context) {
        this(context, null);
    }

    public FbAudioView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FbAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fb_audio_view, this);
        ButterKnife.bind(this);


        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The position and time at touch start let the release decide between a tap and a
            // drag.
            public long startTime;
            public int startProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startProgress = seekBar.getProgress();
                startTime = System.currentTimeMillis();
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release within 20 ms that moved less than 5% of max counts as a tap. With max
                // 60000 and start 10000, a release at 12000 gives 2000*100/60000 = 3 and toggles
                // playback, while 14000 gives 6 and seeks. When max is 0 or less, any quick
                // release counts as a tap.
                if (System.currentTimeMillis() - startTime < 20 && (seekBar.getMax() <= 0 || Math.abs((seekBar.getProgress() - startProgress) * 100 / seekBar.getMax()) < 5)) {
                    // Restores the position so a tap does not also move playback.
                    seekBar.setProgress(startProgress);
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                } else {
                    player.seekTo(seekBar.getProgress());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Created after the seek listener is attached; the listener only touches player when a
        // touch ends.
        player = new AudioViewPlayer(this);
    }

    /**
     * Takes whole seconds and converts them to the milliseconds the helper expects.
     */
    public static String formatTime(long seconds) {
        return TimeUtils2.formatClockAuto(seconds * 1000);
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        progressBar.setThumb(getResources().getDrawable(isPlaying ? R.drawable.fb_audio_view_pause : R.drawable.fb_audio_view_play));
    }

    public void pause() {
        player.pause();
    }

    @Override
    public void onProgressChanged(long current) {
        // current is in milliseconds, like the seek bar max; the label truncates to whole seconds,
        // so 65999 shows as 65 s.
        progressBar.setProgress((int) current);
        playTimeView.setText(formatTime(current / 1000));
        if (audioViewListener != null) {
            audioViewListener.onProgress(current);
        }
    }

    public void stop() {
        player.stop();
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public long getProgress() {
        return progressBar.getProgress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback so audio does not continue after the view leaves the window.
        stop();
    }

    public void setAudio(String url, long duration) {
        this.audioUrl = url;
        // Duration arrives in seconds; 90 becomes a max of 90000, so millisecond progress values
        // fit directly.
        progressBar.setMax((int) TimeUnit.SECONDS.toMillis(duration));
        totalTimeView.setText(formatTime(duration));
    }

    public void setAudioViewListener(AudioViewListener audioViewListener) {
        this.audioViewListener = audioViewListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        progressBar.setEnabled(enabled);
        // Resets the thumb to the play or disabled icon, whatever the current playing state.
        progressBar.setThumb(getResources().getDrawable(enabled ? R.drawable.fb_audio_view_play : R.drawable.fb_audio_view_play_disable));
    }
}
