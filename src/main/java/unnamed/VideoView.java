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
}
