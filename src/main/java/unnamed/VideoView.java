/*
 * Callback interface for a video player's views: every method defaults to doing nothing, so
 * implementers override only the events they show, such as playback state, progress, buffering,
 * seeking, speed, volume, completion and errors, plus update and loading hooks.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

public interface VideoView {

    default void onStart() {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onBufferProgress(long bufferingPosition) {
    }

    default void onProgress(long progress) {
    }

    default void onSeek(long position) {
    }

    default void onSpeedChanged(float speed) {
    }

    default void onCompletion() {
    }

    default void onError(PlaybackException error) {
    }

    default void onVolumeChanged(boolean muted) {
    }

    /**
     * The first frame of the current video is on screen; position is the playback position then.
     */
    default void onFirstFrameRendered(long position) {
    }

    default void updateProgress(long progress) {
    }

    default void updateBufferedProgress(long buffered) {
    }

    default void updateDuration(long duration) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void updatePlayButton(boolean playing) {
    }

    /**
     * onError and onPlayerError both receive a PlaybackException; an implementer overriding only
     * one sees only the errors routed to it.
     */
    default void onPlayerError(PlaybackException error) {
    }
}
