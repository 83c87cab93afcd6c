package unnamed;

/**
 * Position is basePosition plus the time elapsed since baseElapsed, scaled by the playback speed.
 * Elapsed ms are added as µs, so 1,000,000 after 500 ms at speed 1 reads 1,500,000.
 */
public final class PlaybackClock implements PositionClock {
    public final DefaultSignalState timeSource;
    public boolean started;
    public long basePosition;
    public long baseElapsed;
    public AudioAttributes2 playbackRate;

    public PlaybackClock(DefaultSignalState defaultSignalState) {
        timeSource = defaultSignalState;
        playbackRate = AudioAttributes2.DEFAULT;
    }

    /**
     * Only rebases the elapsed time while running. start does it otherwise.
     */
    public void seekTo(long position) {
        basePosition = position;
        if (started) {
            baseElapsed = timeSource.elapsedRealtime();
        }
    }

    @Override
    public AudioAttributes2 getPlaybackRate() {
        return playbackRate;
    }

    public void start() {
        if (!started) {
            baseElapsed = timeSource.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public void setPlaybackRate(AudioAttributes2 playbackParameters) {
        if (started) {
            // Freezes the position reached at the old rate, so the new rate applies only from now
            // on.
            seekTo(getPosition());
        }
        playbackRate = playbackParameters;
    }

    public void pause() {
        if (started) {
            // Captures the running position before stopping, so a paused clock holds it.
            seekTo(getPosition());
            started = false;
        }
    }

    @Override
    public long getPosition() {
        long position = basePosition;
        if (!started) {
            return position;
        }
        long elapsedTime = timeSource.elapsedRealtime() - baseElapsed;
        if (playbackRate.speed == 1.0f) {
            return position + TimeUnits.msToUs(elapsedTime);
        }
        // Speeds other than 1 are handled by scaleDuration.
        return position + playbackRate.scaleDuration(elapsedTime);
    }
}
