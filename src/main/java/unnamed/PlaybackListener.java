/*
 * Callbacks for playback becoming prepared, completing, and entering or leaving buffering.
 */
package unnamed;

public interface PlaybackListener {
    void onPrepared();
    void onCompleted();
    void onBufferingChanged(boolean buffering);
}
