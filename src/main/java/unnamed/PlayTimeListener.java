/*
 * One-method callback, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Told the playback position (in seconds) as the video plays.
 */
public interface PlayTimeListener {
    void onTimeChanged(int concurrentTime);
}
