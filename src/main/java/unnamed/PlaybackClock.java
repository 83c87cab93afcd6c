/*
 * Standalone media clock that, while started, advances a base position by real elapsed time scaled
 * by the playback speed. seekTo, pause and speed changes rebase it by storing the current position
 * and the current real time, so later reads measure only the time since the rebase.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.PlaybackParameters;

public final class PlaybackClock implements MediaClock {
    public final Clock timeSource;
    public boolean started;
    /**
     * Media position in microseconds at the moment baseElapsed was taken.
     */
    public long basePosition;
    /**
     * Real time in milliseconds from timeSource when the position was last rebased.
     */
    public long baseElapsed;
    public PlaybackParameters playbackRate;

    public PlaybackClock(Clock defaultSignalState) {
        timeSource = defaultSignalState;
        playbackRate = PlaybackParameters.DEFAULT;
    }

    public void seekTo(long position) {
        basePosition = position;
        if (started) {
            baseElapsed = timeSource.elapsedRealtime();
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackRate;
    }

    public void start() {
        if (!started) {
            baseElapsed = timeSource.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (started) {
            // Rebases first so the time already played is counted at the old speed.
            seekTo(getPositionUs());
        }
        playbackRate = playbackParameters;
    }

    public void pause() {
        if (started) {
            seekTo(getPositionUs());
            started = false;
        }
    }

    @Override
    public long getPositionUs() {
        long position = basePosition;
        if (!started) {
            return position;
        }
        long elapsedTime = timeSource.elapsedRealtime() - baseElapsed;
        // For example, a base of 1000000 us and 250 ms elapsed gives 1250000 at speed 1; at speed
        // 2 the media time is 500000 us, giving 1500000.
        if (playbackRate.speed == 1.0f) {
            return position + Util.msToUs(elapsedTime);
        }
        // Speeds other than 1 are handled by getMediaTimeUsForPlayoutTimeMs.
        return position + playbackRate.getMediaTimeUsForPlayoutTimeMs(elapsedTime);
    }
}
