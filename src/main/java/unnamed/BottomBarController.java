/*
 * Callbacks a bottom bar uses to steer playback: play and pause, seeking in seconds with the start
 * and end of a drag, and the speed.
 */
package unnamed;

/**
 * Playback controls the mp4 bottom bar drives.
 */
public interface BottomBarController {

    void togglePlayPause();

    void seekTo(int seconds);

    void onSeekStart();

    void onSeekEnd();

    void onSpeedChanged(float speed);

    float getPlaybackSpeed();
}
