/*
 * Builds its whole layout in code: a progress row of position text, a weighted seek bar and
 * duration text, above a row of four text buttons. Clicks and finished seek drags go to the
 * Listener, and each is dropped while none is set. The host feeds setProgress to update the bar
 * and labels, and the tracking flag keeps those updates from fighting a drag in progress.
 */
package com.vallenix.android.module.video.dlna;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.DateUtils;

/**
 * Remote control of a cast: play/pause, a seek bar with the played and total time, volume down
 * and up, and exit. The host sets a Listener and feeds the position in seconds.
 */
public class ControlView extends LinearLayout {

    public interface Listener {
        void onPlayPauseClick();

        void onSeek(long seconds);

        void onVolumeStep(int delta);

        void onExitClick();
    }

    public final TextView playPauseView;
    public final TextView positionView;
    public final TextView durationView;
    public final SeekBar seekBar;
    public Listener listener;
    /**
     * True between the start and end of a user drag; setProgress returns early while it is set.
     */
    public boolean tracking = false;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setGravity(Gravity.CENTER_VERTICAL);
        positionView = new TextView(context);
        durationView = new TextView(context);
        seekBar = new SeekBar(context);
        progressRow.addView(positionView);
        // Zero width with weight 1 lets the bar fill whatever space the two time labels leave.
        progressRow.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        progressRow.addView(durationView);
        addView(progressRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.CENTER);
        TextView volumeDown = createButton(context, "音量-");
        playPauseView = createButton(context, "暂停");
        TextView volumeUp = createButton(context, "音量+");
        TextView exit = createButton(context, "退出投屏");
        buttonRow.addView(volumeDown);
        buttonRow.addView(playPauseView);
        buttonRow.addView(volumeUp);
        buttonRow.addView(exit);
        addView(buttonRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        volumeDown.setOnClickListener(v -> {
            if (listener != null) {
                // Sends a fixed step of 10 down or up; the host decides the scale and the bounds.
                listener.onVolumeStep(-10);
            }
        });
        volumeUp.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVolumeStep(10);
            }
        });
        playPauseView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayPauseClick();
            }
        });
        exit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExitClick();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags update the label here, because setProgress already sets it
                    // for programmatic changes.
                    positionView.setText(DateUtils.formatMediaDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    // The bar's max is the duration in seconds, so its progress is the target
                    // position in seconds.
                    listener.onSeek(seekBar.getProgress());
                }
            }
        });
        // Starts at 0 of 0, so both labels show a zero time before the host reports anything.
        setProgress(0, 0);
    }

    public final TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // Converts 12 density-independent pixels to pixels, for example 36 at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPlaying(boolean playing) {
        playPauseView.setText(playing ? "暂停" : "播放");
    }

    /**
     * Both in seconds; ignored while the user drags the seek bar.
     */
    public void setProgress(long position, long duration) {
        if (tracking) {
            return;
        }
        // Negative values clamp to 0 and the longs are cast to int. For example, position 75 and
        // duration 600 give max 600 and progress 75.
        seekBar.setMax((int) Math.max(duration, 0));
        seekBar.setProgress((int) Math.max(position, 0));
        // The labels use the unclamped values.
        positionView.setText(DateUtils.formatMediaDuration(position));
        durationView.setText(DateUtils.formatMediaDuration(duration));
    }
}
