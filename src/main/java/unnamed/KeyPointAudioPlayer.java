/*
 * Keeps one MediaPlayer for the item being heard. A new player is created per item and released by
 * stop(), and every state change goes to the single listener registered at the time. play() either
 * toggles the current item or tears everything down and starts a new one. Preparation is
 * asynchronous, so PREPARING lasts until the prepared callback starts playback. Completion, errors
 * and a failing data source all end in stop(), which reports STATE_IDLE and forgets both item and
 * listener.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.vallenix.android.jiakao.keypointitems.KeyPointItem;

/**
 * Plays the audio of one key-point item at a time. Tapping the playing item pauses it, tapping it
 * again resumes; tapping another item stops the first. Row listeners hear the state of the item:
 * STATE_IDLE, STATE_PREPARING, STATE_PLAYING (2) or STATE_PAUSED (3).
 */
public class KeyPointAudioPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    public interface OnStateChangedListener {
        void onStateChanged(KeyPointItem item, int state);
    }

    public MediaPlayer mediaPlayer;
    public KeyPointItem currentItem;
    public OnStateChangedListener listener;
    public int state = STATE_IDLE;

    public void play(KeyPointItem item, OnStateChangedListener listener) {
        // The same item, compared by id, with a live player only toggles. A tap while PREPARING
        // matches neither branch and changes nothing except the listener it takes over.
        if (currentItem != null && currentItem.getId() == item.getId() && mediaPlayer != null) {
            this.listener = listener;
            if (state == STATE_PLAYING) {
                mediaPlayer.pause();
                setState(STATE_PAUSED);
            } else if (state == STATE_PAUSED) {
                mediaPlayer.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        // Releases any previous player first. stop() tells the old listener IDLE before
        // currentItem and the listener are replaced.
        stop();
        currentItem = item;
        this.listener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        // Playback starts only here, once prepareAsync has finished.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> stop());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(item.getAudioUrl());
            // The state is set before prepareAsync, so the listener sees PREPARING ahead of
            // PLAYING.
            setState(STATE_PREPARING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL or an illegal player state releases the half-built player and reports
            // IDLE.
            stop();
        }
    }

    /**
     * A row bound to the current item takes over its state events and shows its state at once.
     */
    public void refreshListener(KeyPointItem item, OnStateChangedListener listener) {
        if (currentItem != null && item != null && currentItem.getId() == item.getId()) {
            this.listener = listener;
            listener.onStateChanged(item, state);
        }
    }

    public void stop() {
        KeyPointItem item = currentItem;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // setState notifies only while currentItem is set, so IDLE goes out before the fields are
        // cleared. When nothing was playing, no event is sent.
        if (item != null) {
            setState(STATE_IDLE);
        }
        currentItem = null;
        listener = null;
    }

    public final void setState(int state) {
        this.state = state;
        // With no listener or no item, the state field still changes but nobody is told.
        if (listener != null && currentItem != null) {
            listener.onStateChanged(currentItem, state);
        }
    }
}
