/*
 * Declares the playback controls a video player exposes, with times in milliseconds.
 */
package unnamed;

public interface VideoPlaybackControl {
    void stop();

    void setStartTime(long ms);

    void setQuality(int quality);

    void seekTo(long ms);

    void setVolume(int volume);

    PlayerState getPlayerState();


}
