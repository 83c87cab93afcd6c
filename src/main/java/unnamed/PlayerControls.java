/*
 * Shows and auto-hides a player's control bars and forwards player events to the view. One
 * main-thread Handler and one hide Runnable hold the timer; every path that restarts the countdown
 * first removes the pending post, so at most one hide is queued. The seeking flag, set by
 * beginSeek and cleared by endSeek, stops the timer from hiding the bars. It also keeps progress
 * updates from moving the seek bar under the user's finger. The constructor hooks the player
 * listener only when the player is a VideoPresenter, then starts the first countdown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.PlaybackException;

/**
 * The control bars of a player view: shown on tap and hidden again after a while of no use (never
 * while the user drags the seek bar), and the player's events turned into bar updates.
 */
public class PlayerControls {

    /**
     * Milliseconds without interaction before the bars hide.
     */
    public static final long HIDE_DELAY_MS = 3000;

    public final ControlsListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable;
    public boolean seeking;

    public PlayerControls(ControlsListener listener) {
        this.listener = listener;
        // Checked when the Runnable runs, so a hide that fires during a drag is skipped.
        this.hideRunnable = () -> {
            if (!seeking) {
                listener.hideControls();
            }
        };
        // Other VideoContract players get no listener, so this class never updates the play
        // button, progress or loading views for them.
        if (listener.getPlayer() instanceof VideoPresenter) {
            ((VideoPresenter) listener.getPlayer()).addListener(createPlayerListener());
        }
        scheduleHide();
    }

    public void toggleControls() {
        // Cancelled in both branches: after hiding nothing is rescheduled, and after showing a
        // fresh 3000 ms countdown starts.
        handler.removeCallbacks(hideRunnable);
        if (listener.isControlsVisible()) {
            listener.hideControls();
        } else {
            listener.showControls();
            scheduleHide();
        }
    }

    public void beginSeek() {
        seeking = true;
        handler.removeCallbacks(hideRunnable);
    }

    public void endSeek() {
        seeking = false;
        // The countdown restarts from the moment the drag ends, not from when the bars were shown.
        scheduleHide();
    }

    public void scheduleHide() {
        // Removing first means repeated calls restart the 3000 ms count instead of stacking hides.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    /** Player events as bar updates: play button, progress, duration, buffering, loading and errors. */
    public VideoContract.VideoListener createPlayerListener() {
        return new VideoContract.VideoListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                listener.updatePlayButton(isPlaying);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (isLoading) {
                    listener.showLoading();
                } else {
                    listener.hideLoading();
                }
            }

            @Override
            public void onProgress(long position, long duration) {
                // A duration of zero or less leaves the shown duration as it was.
                if (duration > 0) {
                    listener.updateDuration(duration);
                }
                // During a drag the user's thumb position wins over the player's reported
                // position.
                if (!seeking) {
                    listener.updateProgress(position);
                }
            }

            @Override
            public void onBuffering(long position, long bufferedPosition) {
                listener.updateBufferedProgress(bufferedPosition);
            }

            @Override
            public void onComplete() {
                listener.updatePlayButton(false);
            }

            @Override
            public void onError(PlaybackException error) {
                listener.hideLoading();
                listener.onPlayerError(error);
            }
        };
    }

    /** A player view with control bars. */
    public interface ControlsListener {

        void showControls();

        void hideControls();

        boolean isControlsVisible();

        void showLoading();

        void hideLoading();

        void updateDuration(long duration);

        void updateProgress(long progress);

        void updateBufferedProgress(long buffered);

        void updatePlayButton(boolean playing);

        void onPlayerError(PlaybackException error);

        void onVolumeChanged(boolean muted);

        VideoContract getPlayer();
    }
}
