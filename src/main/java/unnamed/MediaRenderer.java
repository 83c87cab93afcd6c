/*
 * Declares a renderer for one track type. It is set up with formats, a SampleStream and position
 * offsets, and can have that stream replaced or marked final. It is driven through start, render,
 * stop, disable and reset, and reports ready and ended states. It also extends
 * PlayerMessage.Target. RendererListener gives callbacks for readiness and for a new stream end
 * time.
 */
package unnamed;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.PlayerMessage;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * Renders media read from a stream.
 */
public interface MediaRenderer extends PlayerMessage.Target {

    /**
     * Listener for renderer changes.
     */
    interface RendererListener {

        void onRendererReady();

        void onStreamUpdate(long newStreamEndTimeUs);
    }

    String getName();

    int getTrackType();

    RendererCapabilities getCapabilities();

    int getState();

    @Nullable
    PlaybackClock getMediaClock();

    void setMode(int mode);

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs,
                boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs)
            throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs)
            throws ExoPlaybackException;

    /**
     * Nullable, so callers must allow for no stream being set.
     */
    @Nullable
    SampleStream getStream();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    void setCurrentStreamFinal();

    boolean isCurrentStreamFinal();

    void stop();

    void disable();

    void reset();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed)
            throws ExoPlaybackException;

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    void setCurrentStreamFinalTime(long streamEndPositionUs) throws ExoPlaybackException;

    boolean isEnded();

    boolean isReady();

    /**
     * Declared with IOException so that errors reading the stream can be raised to the caller.
     */
    void maybeThrowStreamError() throws IOException;

}
