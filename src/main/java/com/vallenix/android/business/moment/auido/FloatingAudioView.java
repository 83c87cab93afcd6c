/*
 * Shows a floating audio player that switches between a compact bar and an expanded panel, and
 * turns taps on its controls into calls on a single ActionListener. After the layout is inflated
 * and ButterKnife fills the annotated fields, each click handler reads the current listener and
 * forwards the action. The seek bar is the exception: it seeks AudioPlayerManager directly.
 * Callers push state back in through bindAudio, setProgress, setSpeed, setCloseLeftTime and the
 * playing or paused state methods, which update the compact and expanded copies of the title and
 * play button together.
 */
package com.vallenix.android.business.moment.auido;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

import unnamed.AudioPlayerManager;

public class FloatingAudioView extends FbLinearLayout {

    /**
     * Receives every forwarded control tap and stays null until setOnClickListener is called;
     * while it is null each handler skips the callback, so a tap only reaches the analytics
     * tracker.
     */
    public ActionListener listener;
    
    
    /**
     * ButterKnife.bind in initLayout fills these fields, so they are null before that call and
     * every method below assumes they are set.
     */
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.title_simple)
    public TextView titleSimple;
    @BindView(R.id.show_full)
    public ImageView showFull;
    @BindView(R.id.play_simple)
    public ImageView playSimple;
    @BindView(R.id.simple_player)
    public ConstraintLayout simplePlayer;
    @BindView(R.id.show_simple)
    public ImageView showSimple;
    @BindView(R.id.title_full)
    public TextView titleFull;
    @BindView(R.id.cur_play_time)
    public TextView curPlayTime;
    @BindView(R.id.progress)
    public SeekBar progressView;
    @BindView(R.id.duration)
    public TextView duration;
    @BindView(R.id.play_full)
    public ImageView playFull;
    @BindView(R.id.speed)
    public ImageView speedView;
    @BindView(R.id.timer_close)
    public ImageView timerClose;
    @BindView(R.id.timer_close_txt)
    public TextView timerCloseTxt;
    @BindView(R.id.play_pre)
    public ImageView playPre;
    @BindView(R.id.play_next)
    public ImageView playNext;
    @BindView(R.id.play_list)
    public ImageView playList;
    @BindView(R.id.full_player)
    public ConstraintLayout fullPlayer;

    public FloatingAudioView(Context context) {
        super(context);
    }

    public FloatingAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Inflation must come before binding, and binding before setupClickListeners, because the
        // listeners are attached to the bound fields and would hit null otherwise.
        inflater.inflate(R.layout.moment_floating_audio_view, this);
        ButterKnife.bind(this);
        setupClickListeners();
        progressView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress from code also fires this callback, and
                // skipping it keeps the player from seeking to the position it just reported.
                if (fromUser) {
                    Audio current = AudioPlayerManager.getInstance().getCurrentAudio();
                    if (current != null) {
                        // The bar runs from 0 to 100, so the percentage is scaled back to the
                        // audio's duration, e.g. progress 25 on a 200000 ms audio seeks to 50000.
                        int seekPosition = (current.getDuration() * progress) / 100;
                        AudioPlayerManager.getInstance().seekTo(seekPosition);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    public final void setupClickListeners() {
        // The two layout toggles are handled here without the listener; every other control is
        // forwarded.
        showFull.setOnClickListener(v -> {
            simplePlayer.setVisibility(GONE);
            fullPlayer.setVisibility(VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        showSimple.setOnClickListener(v -> {
            simplePlayer.setVisibility(VISIBLE);
            fullPlayer.setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playFull.setOnClickListener(v -> {
            // Reading the field once into a local keeps the null check and the call on the same
            // reference even if the listener is replaced in between.
            ActionListener current = listener;
            if (current != null) {
                current.onPlayPause();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playPre.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onPrevious();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        playNext.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onNext();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        close.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        speedView.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onSpeedChange();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        timerClose.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onTimerClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        playList.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onPlaylist();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        playSimple.setOnClickListener(v -> {
            // same as playFull click
            ActionListener current = listener;
            if (current != null) {
                current.onPlayPause();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleSimple.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onOpenDetail();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleFull.setOnClickListener(v -> {
            ActionListener current = listener;
            if (current != null) {
                current.onOpenDetail();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The selected state is what tells playing from paused on both play buttons; showPlayingState
     * sets it and this clears it, always on both so the two layouts agree.
     */
    public void showPausedState() {
        playFull.setSelected(false);
        playSimple.setSelected(false);
    }

    /**
     * Requires a non-null audio, since setTitle dereferences it. The position shown comes from the
     * player rather than from the argument, so it reflects wherever playback currently is.
     */
    public void bindAudio(Audio audio) {
        setTitle(audio);
        setProgress(AudioPlayerManager.getInstance().getCurrentPosition(), audio.getDuration());
        // Duration is in milliseconds and is shown as minutes and zero-padded seconds, e.g. 185000
        // becomes 3:05; minutes are not wrapped into hours.
        duration.setText(String.format(Locale.CHINESE, "%d:%02d", audio.getDuration() / (60 * 1000), audio.getDuration() % (60 * 1000) / 1000));
    }

    public void showPlayingState() {
        playFull.setSelected(true);
        playSimple.setSelected(true);
    }

    /**
     * A timer mode of 0 or no time left shows the plain label; otherwise the remaining
     * milliseconds show as m:ss, e.g. 90000 shows 1:30.
     */
    public void setCloseLeftTime(int timerMode, int remainingTime) {
        if (timerMode == 0 || remainingTime <= 0) {
            timerCloseTxt.setText(R.string.moment_timer_close);
        } else {
            timerCloseTxt.setText(String.format(Locale.CHINESE, "%d:%02d", remainingTime / (60 * 1000), remainingTime % (60 * 1000) / 1000));
        }
    }

    /**
     * Takes this view's own ActionListener rather than an Android OnClickListener, so it attaches
     * no click handler to the view itself.
     */
    public void setOnClickListener(ActionListener listener) {
        this.listener = listener;
    }
    
    public void setPlayListVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring
        // controls do not shift.
        playList.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
    
    /**
     * Turns a position and a total into a 0 to 100 bar value, e.g. 30000 of 120000 gives 25. When
     * the total is zero or negative the bar shows 0 and its max is left unchanged, while the time
     * text still shows cur.
     */
    public void setProgress(int cur, int all) {
        int progress = 0;
        if (all > 0) {
            progress = (int) (cur * 100f / all);
            progressView.setMax(100);
        }

        progressView.setProgress(progress);
        setProgressTimeTxt(cur);
    }

    private void setProgressTimeTxt(int time) {
        int minutes = time / (60 * 1000);
        int seconds = time % (60 * 1000) / 1000;
        curPlayTime.setText(String.format(Locale.CHINESE, "%d:%02d", minutes, seconds));
    }

    /**
     * Only the five speeds in the cycle have icons; any other value leaves the current icon in
     * place.
     */
    public void setSpeed(float speed) {
        if (speed == 1.0f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_10);
        } else if (speed == 1.2f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_12);
        } else if (speed == 1.5f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_15);
        } else if (speed == 1.8f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_18);
        } else if (speed == 2f) {
            speedView.setImageResource(R.drawable.moment_floating_audio_speed_20);
        }
    }

    /**
     * The title reads "singer: name" and is written to both layouts, so switching between them
     * shows the same text.
     */
    public void setTitle(Audio item) {
        String title = item.getSinger() + ": " + item.getName();
        titleFull.setText(title);
        titleSimple.setText(title);
    }
    
    /**
     * Each method is triggered by a tap and takes no arguments, so the implementer reads whatever
     * state it needs from the player itself.
     */
    public interface ActionListener {
        void onClose();

        void onPlayPause();

        void onPlaylist();
        
        void onNext();

        void onPrevious();

        void onTimerClose();

        void onSpeedChange();

        void onOpenDetail();
    }
}
