/*
 * Wraps the base video view with an on-screen controller supplied as a LoadStateView, from which
 * it takes the controller panel, the play and lock targets, a progress bar and two time labels.
 * setMediaController stores the controller, wires click, seek and touch listeners through
 * initControllerViews, then shows the panel. Player events reach an internal AudioPlayerCallback
 * installed by every constructor, which forwards each one to the listener given through
 * setMediaListener; several of them also update the bar, the labels or the loading state. Showing
 * the panel posts hideRunnable, so the panel disappears after timeoutMs unless a touch or seek
 * reschedules it.
 */
package com.vallenix.android.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;

import unnamed.AudioPlayerCallback;
import unnamed.LoadStateView;

/**
 * 带播放控制器的视频视图
 */
public class FbDefaultVideoView extends FbVideoView {


    /** 控制界面自动隐藏的时间 */
    public int timeoutMs = 0;


    /**
     * Null until setMediaController runs; showController, hideController and initControllerViews
     * do nothing while it is null.
     */
    public LoadStateView mediaController;

    public View controllerView;
    public View emptyView;
    public View lockButton;

    public ProgressBar progressBar;
    public TextView durationView;
    public TextView positionView;

    /**
     * Listener given by outside code; the overridden setMediaListener stores it here, so the
     * internal callback stays registered on the base view and forwards events to this one.
     */
    public AudioPlayerCallback mediaListener2;

    /**
     * True while the user drags the seek bar, so player progress reports do not move the thumb
     * under the finger.
     */
    public boolean tracking = false;
    public boolean locked = false;
    /**
     * Shared buffer behind timeFormatter; formatTime clears it before each use because the
     * formatter appends to it.
     */
    public StringBuilder timeBuilder = new StringBuilder();
    public Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

    public FbDefaultVideoView(Context context) {
        super(context);
        installMediaListener();
    }

    public FbDefaultVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        installMediaListener();
    }

    public FbDefaultVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installMediaListener();
    }

    /**
     * Posted by showController and removed before each new post, so only the latest timeout hides
     * the panel.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Shows the panel again with the normal timeout whenever the view becomes visible; this
        // does nothing until a controller is set.
        if (visibility == VISIBLE) {
            showController(timeoutMs);
        }
    }

    public final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Updates the bar and labels while dragging, so the position label follows the thumb
            // before the actual seek on release.
            updateProgress(getDuration(), progress);
            if (positionView != null) {
                positionView.setText(formatTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            // A zero timeout cancels any pending hide and posts none, so the panel stays up for
            // the whole drag.
            showController(0);
            tracking = true;
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            // The seek happens only on release and uses the bar's value directly as the position,
            // which works because updateProgress sets the bar's max to the duration.
            int progress = seekBar.getProgress();
            seekTo(progress);
            tracking = false;
            showController(timeoutMs);
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * Consumes every event by returning true: a press keeps the panel up, a release starts the
     * hide countdown and a cancel hides it at once.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    showController(0);
                    break;
                case MotionEvent.ACTION_UP:
                    showController(timeoutMs);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    hideController();
                    break;
            }
            return true;
        }
    };

    public final void initControllerViews() {
        if (mediaController == null) return;

        controllerView = mediaController.getControllerView();

        emptyView = mediaController.getEmptyView();
        lockButton = mediaController.getContainerView();

        progressBar = mediaController.getProgressBar();
        durationView = mediaController.getTitleView();
        positionView = mediaController.getMessageView();

        // The controller's state code is used as the auto-hide delay in milliseconds; a value of 0
        // or -5, for example, falls back to 2000.
        timeoutMs = mediaController.getStateCode();
        // 若没有设置，设置为默认多长时间后自动隐藏控制界面
        if (timeoutMs <= 0) {
            timeoutMs = 2000;
        }

        if (emptyView != null) {
            emptyView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    togglePlayback();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (lockButton != null) {
            lockButton.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    toggleLock();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (progressBar != null) {
            // Only a SeekBar gets the seek listener; a plain ProgressBar only displays progress.
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
            }
        }

        // timeoutMs is positive here because of the fallback above, so only the presence of the
        // panel decides whether the touch listener is installed.
        if (controllerView != null && timeoutMs > 0) {
            setClickable(true);
            setOnTouchListener(touchListener);
        }

        // Sets the controller's loading state from whether playback is running at this moment.
        mediaController.setLoading(isPlaying());
    }

    /**
     * 隐藏播放控制器
     */
    public final void hideController() {
        // Returns without change if no controller or panel is set, or if the panel is already not
        // visible.
        if (mediaController == null || controllerView == null) return;
        if (controllerView.getVisibility() != View.VISIBLE) return;

        controllerView.setVisibility(GONE);
    }

    /**
     * 安装内部事件监听器，用于同步 UI 事件
     */
    public final void installMediaListener() {
        // Registered on the base class directly, because this class's setMediaListener only stores
        // the outside listener; outside code therefore cannot replace this callback.
        super.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onPrepare() {
                if (mediaListener2 != null) {
                    mediaListener2.onPrepare();
                }
            }

            @Override
            public void onPause() {
                if (mediaListener2 != null) {
                    mediaListener2.onPause();
                }
            }

            @Override
            public void onPrepared() {
                if (mediaListener2 != null) {
                    mediaListener2.onPrepared();
                }
                if (mediaController != null) {
                    mediaController.setLoading(false);
                }
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                if (mediaListener2 != null) {
                    mediaListener2.onPlayStateChanged(isPlaying);
                }
                if (mediaController != null) {
                    mediaController.setEmptyVisible(isPlaying);
                }
            }

            @Override
            public void onStateChanged(int state) {
                if (mediaListener2 != null) {
                    mediaListener2.onStateChanged(state);
                }
            }

            @Override
            public void onProgress(int duration, int position) {
                if (mediaListener2 != null) {
                    mediaListener2.onProgress(duration, position);
                }
                // Skips bar and label updates during a drag; the outside listener still receives
                // every report.
                if (!tracking) {
                    updateProgress(duration, position);
                }
            }

            @Override
            public void onComplete() {
                if (mediaListener2 != null) {
                    mediaListener2.onComplete();
                }
                // Pauses after forwarding completion, and after forwarding errors below as well.
                pause();
            }

            @Override
            public void onError(Throwable error) {
                if (mediaListener2 != null) {
                    mediaListener2.onError(error);
                }
                pause();
            }

            @Override
            public void onStart() {
                if (mediaListener2 != null) {
                    mediaListener2.onStart();
                }
                if (mediaController != null) {
                    mediaController.setLoading(true);
                }
            }
        });
    }

    public final void toggleLock() {
        if (mediaController != null) {
            // Flips locked first and passes the new value, so the first call sends true.
            mediaController.setErrorVisible(locked = !locked);
        }
    }

    public final void togglePlayback() {
        if (mediaController != null) {
            // Passes the state from before the toggle: true when this call is about to pause.
            mediaController.setRetryEnabled(isPlaying());
        }
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public final int updateProgress(int duration, int position) {
        // Returns 0 without touching any view when no player is attached; otherwise it returns the
        // given position.
        if (getPlayer() == null) return 0;

        if (controllerView != null) {
            // A duration of zero or less leaves the bar's max and progress unchanged, but the
            // labels below are still set.
            if (duration > 0) {
                progressBar.setMax(duration);
                progressBar.setProgress(position);
            }
            int percent = getPlayer().getBufferedPercentage();
            // The buffered percentage is scaled by 10, so 45 becomes a secondary progress of 450.
            progressBar.setSecondaryProgress(percent * 10);
        }

        if (durationView != null) {
            durationView.setText(formatTime(duration));
        }
        if (positionView != null) {
            positionView.setText(formatTime(position));
        }
        return position;
    }

    /**
     * 显示播放控制器
     *
     * @param timeoutMs 多少毫秒后自动隐藏视图
     */
    public final void showController(int timeoutMs) {
        if (mediaController == null) return;
        if (controllerView == null) return;

        // Removing the pending hide first means repeated calls extend the visible time instead of
        // stacking hides; a timeout of 0 or less keeps the panel up until hideController runs.
        removeCallbacks(hideRunnable);
        if (timeoutMs > 0) {
            postDelayed(hideRunnable, timeoutMs);
        }

        if (controllerView.getVisibility() == View.VISIBLE) return;
        controllerView.setVisibility(VISIBLE);
    }

    /**
     * Drops the millisecond remainder and shows hours only when there is at least one: 3725000
     * gives 3725 seconds and so 1:02:05, while 65000 gives 01:05.
     */
    public final String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Clears the shared buffer; without this each result would also contain every earlier
        // formatted time.
        timeBuilder.setLength(0);
        if (hours > 0) {
            return timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return timeFormatter.format("%02d:%02d", minutes, seconds).toString();
        }

    }

    /**
     * 设置新的媒体控制器
     *
     * @param controller 新的媒体控制器
     */
    public void setMediaController(LoadStateView controller) {
        this.mediaController = controller;
        // The views and timeoutMs must be set up first, since showController returns early while
        // controllerView is null.
        initControllerViews();
        showController(timeoutMs);
    }

    @Override
    public void setMediaListener(AudioPlayerCallback listener) {
        this.mediaListener2 = listener;
    }

}
