package unnamed;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Playback events pushed to a view. Errors arrive as ExoPlayer's PlaybackException.
 */
public interface VideoView {

    void onStart();

    void onPlayingChanged(boolean isPlaying);

    void onLoadingChanged(boolean isLoading);

    void onBufferProgress(long bufferingPosition);

    void onProgress(long progress);

    void onSeek(long position);

    void onSpeedChanged(float speed);

    void onCompletion();

    void onError(PlaybackException error);

    default void onVolumeChanged(boolean muted) {
    }

    /**
     * The first frame of the current video is on screen; position is the playback position then.
     */
    default void onFirstFrameRendered(long position) {
    }
}
