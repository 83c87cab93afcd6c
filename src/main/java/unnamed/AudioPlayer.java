/*
 * Wraps one ExoPlayer and turns its listener callbacks into AudioPlayerCallback events.
 * setDataSource resets the prepared and started flags before preparing a new item, so onPrepared
 * and onReady fire when a source first becomes ready, and onStart fires when it first plays. A
 * progress Runnable on a main-looper handler is posted when playback starts and removed on pause,
 * end, error and release. release must be the last call, because the ExoPlayer cannot be used
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

/**
 * Plays one audio or video source with ExoPlayer and reports its events to an AudioPlayerCallback:
 * prepared and ready once the source can play, start/resume and pause as playback runs and stops,
 * progress (position, duration in milliseconds) every half second while playing, complete at the
 * end and error on failure.
 */
public class AudioPlayer {

    public static final long PROGRESS_INTERVAL_MS = 500;

    public final ExoPlayer player;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AudioPlayerCallback listener;
    public boolean prepared;
    public boolean started;
    public float speed = 1f;

    /**
     * Reports only while playing, but always reposts itself, so it keeps running every 500 ms
     * until removed. Duration is clamped to 0 because ExoPlayer reports a negative unset value
     * while it is unknown. Duration comes first, then position.
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (listener != null && player.isPlaying()) {
                listener.onProgress((int) Math.max(0, player.getDuration()), (int) player.getCurrentPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public AudioPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (listener == null) {
                    return;
                }
                if (state == Player.STATE_BUFFERING) {
                    listener.onBufferingChanged(true);
                } else if (state == Player.STATE_READY) {
                    listener.onBufferingChanged(false);
                    // After the first READY, later ones (such as after a seek that buffered)
                    // report only the buffering change, not another onPrepared.
                    if (!prepared) {
                        prepared = true;
                        listener.onPrepared();
                        listener.onReady();
                    }
                } else if (state == Player.STATE_ENDED) {
                    // Removing the ticker first means no onProgress follows onComplete.
                    handler.removeCallbacks(progressTicker);
                    listener.onComplete();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener == null) {
                    return;
                }
                listener.onPlayStateChanged(isPlaying);
                if (isPlaying) {
                    // onStart fires once per source, while onResume follows every switch into
                    // playing, the first one included.
                    if (!started) {
                        started = true;
                        listener.onStart();
                    }
                    listener.onResume();
                    // Removing before posting keeps a single ticker chain. post runs it at once,
                    // so progress is reported immediately.
                    handler.removeCallbacks(progressTicker);
                    handler.post(progressTicker);
                } else {
                    handler.removeCallbacks(progressTicker);
                    listener.onPaused();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Stops progress reports; the listener is then told only if one is set.
                handler.removeCallbacks(progressTicker);
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setListener(AudioPlayerCallback listener) {
        this.listener = listener;
    }

    /**
     * Loads a url or local file path; it starts playing once start or play is called.
     */
    public void setDataSource(String path) {
        // Cleared before the new item, so its first READY and first playing are reported as new.
        prepared = false;
        started = false;
        player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.prepare();
    }

    /**
     * Loads the source and plays it as soon as it is ready. Streams are not written to the cache
     * directory of the config: the cache data sources are not on this build's classpath.
     */
    public void setVideoPath(String path, MediaCacheConfig cacheConfig) {
        setDataSource(path);
        player.setPlayWhenReady(true);
    }

    /**
     * With playWhenReady set, playback begins as soon as the prepared source reaches READY, so
     * this may be called right after setDataSource.
     */
    public void start() {
        player.setPlayWhenReady(true);
        player.play();
    }

    public void play() {
        start();
    }

    /**
     * Unlike start, does not set playWhenReady itself.
     */
    public void resume() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    /**
     * Position in milliseconds within the current item.
     */
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    /**
     * Negative, ExoPlayer's unset value, while the duration is unknown.
     */
    public long getDuration() {
        return player.getDuration();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * The value is kept in the field so getSpeed returns it without asking the player. Only speed
     * is given, so pitch stays at its default.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Dropping the ticker and the listener before release stops any further events or progress
     * from reaching the old listener.
     */
    public void release() {
        handler.removeCallbacks(progressTicker);
        listener = null;
        player.release();
    }
}
