/*
 * Keeps one shared audio player for one item at a time and passes its callbacks on to registered
 * listeners. play() either resumes the item that is already current, but only once it is prepared,
 * or releases the old player, builds a new one, wires a callback and starts loading the item's
 * source URL. The callback saves the playback position on the item's audio at each progress tick
 * and limits how often listeners hear about progress. It also reapplies the stored speed on start
 * and seeks to the requested position once prepared. The speed survives a new player, while
 * release clears the player, the current item and the prepared flag.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.moment.bean.Audio;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlayerManager {
    /**
     * Created lazily by getInstance with a check, lock and second check, so only one caller
     * constructs it when several race.
     */
    private static AudioPlayerManager instance;

    private AudioPlayer player;
    private AudioPlayItem currentItem;
    /**
     * A copy-on-write set lets the callbacks iterate over listeners while other code adds or
     * removes them.
     */
    private Set<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Set true only by the player's onPrepared and reset by release; play reads it to decide
     * whether a repeat call on the current item may resume.
     */
    private AtomicBoolean prepared = new AtomicBoolean(false);

    /**
     * Kept outside the player so that each new player gets the last chosen rate when onStart calls
     * setSpeed(getSpeed()).
     */
    private float speed = 1.0F;
    /**
     * Time of the last progress broadcast, used for the throttle in onProgress.
     */
    private long lastProgressTime = 0;

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public void addListener(PlayerListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.release();
            player = null;
        }

        currentItem = null;
        prepared.set(false);
    }

    public Audio getCurrentAudio() {
        return currentItem == null ? null : currentItem.audio;
    }

    public AudioPlayItem getCurrentItem() {
        return currentItem;
    }

    public float getSpeed() {
        return speed;
    }

    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        // The player's position is narrowed to int; with no player the result is 0.
        return (int) player.getCurrentPosition();
    }

    public boolean isCurrent(Audio audio) {
        // Compares ids, so a different Audio object with the same id counts as current; if either
        // side is null the result is false.
        return currentItem != null &&
                currentItem.audio != null &&
                audio != null &&
                currentItem.audio.getId() == audio.getId();
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void play(Context context, AudioPlayItem item, int position) {
        if (context == null || item == null || item.audio == null) {
            return;
        }

        // Playing the current item again never restarts it or seeks: it resumes only when
        // prepared, and otherwise returns and leaves the pending load alone.
        if (isCurrent(item.audio)) {
            if (prepared.get()) {
                resume();
            }
            return;
        }

        // release also clears prepared, so only the new player's onPrepared sets it again.
        release();
        currentItem = item;
        player = new AudioPlayer(context);
        player.setListener(new AudioPlayerCallback() {
            @Override
            public void onPrepared() {
                super.onPrepared();
                prepared.set(true);
                // For example, play(ctx, item, 30000) seeks to 30000 after preparation, while 0
                // starts from the beginning and skips the seek.
                if (position != 0) {
                    seekTo(position);
                }
            }

            @Override
            public void onReady() {
                super.onReady();
                for (PlayerListener listener: listeners) {
                    listener.onPrepared(currentItem.audio);
                }
            }

            @Override
            public void onProgress(int duration, int currentPosition) {
                super.onProgress(duration, currentPosition);
                if (currentItem != null) {
                    // The breakpoint is stored before the throttle, so the saved position stays
                    // current even on ticks that notify no listener.
                    currentItem.audio.setBreakpoint(currentPosition);
                }
                // Notify listeners at most once every 100 ms
                if (System.currentTimeMillis() - lastProgressTime < 100) {
                    return;
                }
                // If the last broadcast was at time T, ticks at T+40 and T+90 are dropped, and a
                // tick at T+120 notifies and becomes the new reference.
                lastProgressTime = System.currentTimeMillis();
                for (PlayerListener listener: listeners) {
                    // Listeners get the audio's own duration, not the duration argument from the
                    // player.
                    listener.onProgress(currentPosition, currentItem.audio.getDuration());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                for (PlayerListener listener: listeners) {
                    listener.onPlayComplete(currentItem);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                setSpeed(getSpeed());
                for (PlayerListener listener: listeners) {
                    listener.onPlayStart(currentItem.audio);
                }
            }
        });
        // The callback is attached before the source and start are set, so it is in place for the
        // first event.
        player.setDataSource(currentItem.audio.getSourceURL());
        player.start();
    }

    public void removeListener(PlayerListener listener) {
        this.listeners.remove(listener);
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public interface PlayerListener {
        void onPlayStart(Audio audio);

        void onPlayComplete(AudioPlayItem audio);

        /**
         * The first argument is the current position and the second is the duration.
         */
        void onProgress(int progress, int duration);

        void onPrepared(Audio audio);
    }
}
