/*
 * Separates a view from its player. Callers hand over a url and a cache choice with setVideo,
 * drive playback with start and pause, and end it with release. VideoListener reports play and
 * loading changes, progress, buffering, first frames, completion and errors.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

/**
 * A video player a view drives: the url to play, start / pause / release, and listeners for what
 * happens while playing. Listener methods do nothing unless overridden.
 */
public interface VideoContract {

    void setVideo(String videoUrl, boolean cacheEnabled);

    void start();

    void pause();

    void release();

    interface VideoListener {
        default void onPlayWhenReadyChanged(boolean playWhenReady) {
        }

        default void onPlayingChanged(boolean isPlaying) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        /**
         * Once per video, when its first frame shows.
         */
        default void onFirstFrame() {
        }

        /**
         * Each time a first frame is rendered, e.g. again after a seek.
         */
        default void onFirstFrameRendered() {
        }

        default void onProgress(long position, long duration) {
        }

        default void onBuffering(long position, long bufferedPosition) {
        }

        default void onResumed(boolean isPlaying) {
        }

        default void onComplete() {
        }

        /**
         * Errors arrive as the player library's PlaybackException type.
         */
        default void onError(PlaybackException error) {
        }
    }
}
