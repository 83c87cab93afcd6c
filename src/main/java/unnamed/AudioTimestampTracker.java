/*
 * Tracks the playback position of a configured AudioTrack in microseconds by combining three
 * sources: the track's frame counter, timestamps from an AudioTimestampPoller, and a smoothed
 * system-clock offset. configure must run before the position, buffer and underrun methods,
 * because they fetch the track and poller through checkNotNull; reset drops both again. While the
 * track is playing, getCurrentPositionUs calls updateTimestampWindow, which fills the offset ring
 * buffer, validates the poller's timestamp and refreshes the output latency. Underruns, rejected
 * timestamps, excessive latency and the first position advance are reported to the Listener passed
 * at construction.
 */
package unnamed;

import static android.media.AudioTrack.PLAYSTATE_PAUSED;
import static android.media.AudioTrack.PLAYSTATE_PLAYING;
import static android.media.AudioTrack.PLAYSTATE_STOPPED;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public final class AudioTimestampTracker {

  /**
   * A timestamp whose system time or frame position differs from the current estimate by more than
   * this is rejected in validateTimestamp.
   */
  private static final int MAX_AUDIO_TIMESTAMP_OFFSET_US = 5000000;

  /**
   * A latency above this is reported to the listener and then treated as zero.
   */
  private static final int MAX_LATENCY_US = 5000000;

  /**
   * Minimum spacing between getLatency queries in updateOutputLatency.
   */
  private static final int MIN_LATENCY_SAMPLE_INTERVAL_US = 500000;

  /**
   * Minimum spacing between offset samples in updateTimestampWindow.
   */
  private static final int MIN_TIMESTAMP_SAMPLE_INTERVAL_US = 30000;
  private static final int MICROS_PER_SECOND = 1000000;

  /**
   * How long zero head readings must last during playback before isUnderrunTimedOut returns true.
   */
  private static final long FORCE_RESET_WORKAROUND_TIMEOUT_MS = 200;

  /**
   * Capacity of the timestampDeltas ring buffer.
   */
  private static final int MAX_PLAYHEAD_OFFSET_COUNT = 10;

  // Marks a time that is not set.
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Reflective handle to AudioTrack.getLatency; it is null when the lookup failed or a call threw,
   * and latency updates stop while it is null.
   */
  @Nullable public Method getLatencyMethod;

  @Nullable public AudioTrack audioTrack;
  public int sampleRate;
  public int frameSize;
  public int bufferSize;
  @Nullable public AudioTimestampPoller timestampPoller;
  public float playbackSpeed;

  /**
   * Last raw 32-bit head reading, used to detect wraparound and returned as the fallback during
   * zero readings.
   */
  public long lastPlaybackHeadPosition;

  /**
   * Number of wraps of the 32-bit counter, added as the high 32 bits of the returned frame count.
   */
  public long headWrapCount;

  /**
   * Frames added to passthrough readings after the track reports zero while paused.
   */
  public long headOffset;
  /**
   * Elapsed-realtime microseconds at pause, or TIME_UNSET; while it is set, the head position is
   * extrapolated instead of read from the track.
   */
  public long pauseSystemTimeUs;
  /**
   * Elapsed-realtime milliseconds at which zero readings began during playback, or TIME_UNSET.
   */
  public long underrunStartTimeMs;

  public boolean isPassthrough;
  public boolean isEncoded;
  public long bufferDurationUs;

  public boolean lastTimestampValid;
  /**
   * Blending state for getCurrentPositionUs: the last returned position with its system time, and
   * the base pair captured when timestamp availability changes.
   */
  public long systemTimeBaseUs;
  public long adjustedTimeBaseUs;
  public long lastSystemTimeUs;
  public long lastAdjustedTimeUs;
  public long lastLatencyQueryUs;
  public long outputLatencyUs;

  /**
   * Stays false until the returned position first exceeds the previous one; onSystemTimeOffset
   * then fires once.
   */
  public boolean hasAdjustedStart;
  public int timestampIndex;
  public long lastOffsetUpdateUs;
  public int timestampCount;
  public long smoothedOffsetUs;

  public boolean wasRunningBehind;

  /**
   * Ring buffer of (playhead minus system time) samples; timestampIndex is the next slot and
   * timestampCount is the number of filled slots, capped at the array length.
   */
  public final long[] timestampDeltas;


  public long positionAtPause;

  /**
   * Set by pause from the written-frame count and compared with frame counts while paused.
   */
  public long positionUpperBoundUs;
  public final Listener listener;

  public AudioTimestampTracker(final Listener listener) {
    Assertions.checkNotNull(listener);
    this.listener = listener;
    // getLatency is looked up only from API 18; on older levels getLatencyMethod stays null.
    if (TraceConfig.sdkInt >= 18) {
      try {
        getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
      } catch (NoSuchMethodException e) {
        // There's no guarantee this method exists. Do nothing.
      }
    }
    timestampDeltas = new long[MAX_PLAYHEAD_OFFSET_COUNT];
  }

  /**
   * True only below API 23 and only for AC-3 and E-AC-3; configure also requires the caller's flag
   * before setting isPassthrough.
   */
  public static boolean isPassthroughWorkaroundRequired(int encoding) {
    return TraceConfig.sdkInt < 23
        && (encoding == AudioFormat.ENCODING_AC3 || encoding == AudioFormat.ENCODING_E_AC3);
  }

  public final boolean isStuckAtStart() {
    return isPassthrough && Assertions.checkNotNull(audioTrack).getPlayState() == PLAYSTATE_PAUSED
        && getPlaybackHeadPosition() == 0;
  }

  /**
   * Converts frames to microseconds, e.g. 48000 frames at 48000 Hz give 1000000 us; it needs the
   * nonzero sampleRate that configure sets.
   */
  public final long framesToDurationUs(long frameCount) {
    return (frameCount * MICROS_PER_SECOND) / sampleRate;
  }

  public int getAvailableBufferSize(long writtenFrames) {
    int bytesPending = (int) (writtenFrames - (getPlaybackHeadPosition() * frameSize));
    return bufferSize - bytesPending;
  }

  public long getCurrentPositionUs(boolean sourceEnded) {
    if (Assertions.checkNotNull(audioTrack).getPlayState() == PLAYSTATE_PLAYING) {
      // Update the playhead offset if required when playing.
      updateTimestampWindow();
    }

    // updateTimestampWindow samples on this same nanoTime-based clock, so adding smoothedOffsetUs
    // to it yields a playhead estimate.
    long systemTimeUs = System.nanoTime() / 1000;
    long positionUs;
    AudioTimestampPoller timestampPoller = Assertions.checkNotNull(this.timestampPoller);
    boolean hasTimestamp = timestampPoller.hasTimestamp();
    // With a timestamp, the position is its frame time plus the speed-scaled time since it was
    // taken; e.g. a timestamp at frame 96000 at 48 kHz contributes 2000000 us before the elapsed
    // term.
    if (hasTimestamp) {
      // Calculate the speed-adjusted position using the timestamp (which may be in the "future").
      long timestampPositionFrames = timestampPoller.getTimestampFramePosition();
      long timestampPositionUs = framesToDurationUs(timestampPositionFrames);
      long elapsedSinceTimestampUs = systemTimeUs - timestampPoller.getTimestampSystemTimeUs();
      long elapsedSinceTimestampPlayoutUs = TraceConfig.scaleByPlaybackSpeed(elapsedSinceTimestampUs,
          playbackSpeed);
      positionUs = timestampPositionUs + elapsedSinceTimestampPlayoutUs;
    } else {
      if (timestampCount == 0) {
        // No playhead offset samples yet.
        positionUs = getPlaybackPositionUs();
      } else {
        // Extrapolate using the smoothed offset.
        positionUs = systemTimeUs + smoothedOffsetUs;
      }
      // Output latency is subtracted only on the fallback path and only while the source has not
      // ended, clamped at zero.
      if (!sourceEnded) {
        positionUs = Math.max(0, positionUs - outputLatencyUs);
      }
    }
    // When timestamp availability changes, the base becomes the last returned position, so the
    // blend below starts from it.
    if (lastTimestampValid != hasTimestamp) {
      // The timestamp became valid or invalid, so blend from the last reported position.
      systemTimeBaseUs = lastSystemTimeUs;
      adjustedTimeBaseUs = lastAdjustedTimeUs;
    }
    long elapsedSinceBaseUs = systemTimeUs - systemTimeBaseUs;
    // Within one second of the base, the result blends the extrapolated base into the new
    // estimate; e.g. 250 ms after the base the factor is 250, giving 25% new estimate and 75%
    // extrapolation. After resetPositionState zeroes the base, the elapsed time far exceeds a
    // second, so no blending happens.
    if (elapsedSinceBaseUs < MICROS_PER_SECOND) {
      // Our last position was calculated recently, so adjust our current estimate of the base to
      // avoid jumps.
      long elapsedSinceBasePlayoutUs = TraceConfig.scaleByPlaybackSpeed(elapsedSinceBaseUs,
          playbackSpeed);
      long extrapolatedTimeUs = adjustedTimeBaseUs + elapsedSinceBasePlayoutUs;
      long factor = elapsedSinceBaseUs * 1000 / MICROS_PER_SECOND;
      positionUs = (factor * positionUs + (1000 - factor) * extrapolatedTimeUs) / 1000;
    }
    // On the first advance, reports wall-clock milliseconds minus the advance since the last
    // returned position, after that advance goes through unscaleByPlaybackSpeed.
    if (!hasAdjustedStart) {
      if (positionUs > lastAdjustedTimeUs) {
        // The position has advanced for the first time; report the matching system time.
        hasAdjustedStart = true;
        long unadjustedDiffUs = positionUs - lastAdjustedTimeUs;
        long elapsedSinceStartUs = TraceConfig.unscaleByPlaybackSpeed(
            unadjustedDiffUs, playbackSpeed);
        long systemTimeOffsetMs = System.currentTimeMillis() - TimeUnits.usToMs(
            elapsedSinceStartUs);
        listener.onSystemTimeOffset(systemTimeOffsetMs);
      }
    }
    lastSystemTimeUs = systemTimeUs;
    lastAdjustedTimeUs = positionUs;
    lastTimestampValid = hasTimestamp;
    return positionUs;
  }

  public long getPlaybackDelayUs(long writtenFrames) {
    return TimeUnits.usToMs(framesToDurationUs(writtenFrames - getPlaybackHeadPosition()));
  }

  public final long getPlaybackHeadPosition() {
    AudioTrack audioTrack = Assertions.checkNotNull(this.audioTrack);
    // While paused, the position is extrapolated from positionAtPause at sampleRate and capped by
    // positionUpperBoundUs; e.g. 0.5 s after the pause at 48 kHz, 24000 frames are added.
    if (pauseSystemTimeUs != TIME_UNSET) {
      long elapsedTimeSinceStopUs =
          (SystemClock.elapsedRealtime() * 1000) - pauseSystemTimeUs;
      long framesSinceStop = (elapsedTimeSinceStopUs * sampleRate) / MICROS_PER_SECOND;
      return Math.min(positionUpperBoundUs, positionAtPause + framesSinceStop);
    }

    int state = audioTrack.getPlayState();
    if (state == PLAYSTATE_STOPPED) {
      // The audio track hasn't been started.
      return 0;
    }

    // Reads the int as unsigned, so readings of 2^31 or more stay positive.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (isPassthrough) {
      // A paused passthrough track may report zero; continue from the last known position.
      if (state == PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        headOffset = lastPlaybackHeadPosition;
      }
      rawPlaybackHeadPosition += headOffset;
    }
    // Up to API 29, a zero reading during playback after earlier progress counts as a stall: the
    // last position is returned and underrunStartTimeMs records when the stall began.
    if (TraceConfig.sdkInt <= 29) {
      if (rawPlaybackHeadPosition == 0 && lastPlaybackHeadPosition > 0 && state == PLAYSTATE_PLAYING) {
        // The position reads zero while playing: keep the last position and remember when this
        // started.
        if (underrunStartTimeMs == TIME_UNSET) {
          underrunStartTimeMs = SystemClock.elapsedRealtime();
        }
        return lastPlaybackHeadPosition;
      } else {
        underrunStartTimeMs = TIME_UNSET;
      }
    }
    // A drop below the last reading counts as one wrap; e.g. a last reading of 4294967290 followed
    // by 6 returns 6 + (1 << 32) = 4294967302.
    if (lastPlaybackHeadPosition > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      headWrapCount++;
    }
    lastPlaybackHeadPosition = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (headWrapCount << 32);
  }

  public final long getPlaybackPositionUs() {
    return framesToDurationUs(getPlaybackHeadPosition());
  }

  /**
   * pauseSystemTimeUs is cleared only by configure, so reads extrapolate from here until the track
   * is reconfigured, and tryRestartTimestampPoller no longer resets the poller.
   */
  public void pause(long writtenFrames) {
    positionAtPause = getPlaybackHeadPosition();
    pauseSystemTimeUs = SystemClock.elapsedRealtime() * 1000;
    positionUpperBoundUs = writtenFrames;
  }

  public boolean hasPendingData(long writtenFrames) {
    return writtenFrames > getPlaybackHeadPosition() || isStuckAtStart();
  }

  public boolean isPlaying() {
    return Assertions.checkNotNull(audioTrack).getPlayState() == PLAYSTATE_PLAYING;
  }

  public boolean isUnderrunTimedOut(long writtenFrames) {
    return underrunStartTimeMs != TIME_UNSET
        && writtenFrames > 0
        && SystemClock.elapsedRealtime() - underrunStartTimeMs >= FORCE_RESET_WORKAROUND_TIMEOUT_MS;
  }

  /**
   * Returns false only for passthrough tracks that are paused, or stopped at frame zero. Otherwise
   * it updates wasRunningBehind and calls onUnderrun when pending data goes from present to absent
   * on a track that is not stopped.
   */
  public boolean checkUnderrun(long writtenFrames) {
    int playState = Assertions.checkNotNull(audioTrack).getPlayState();
    if (isPassthrough) {
      // Don't update the underrun state while paused.
      if (playState == PLAYSTATE_PAUSED) {
        wasRunningBehind = false;
        return false;
      } else if (playState == PLAYSTATE_STOPPED && getPlaybackHeadPosition() == 0) {
        // The audio track hasn't been started.
        return false;
      }
    }

    boolean wasRunningBehind = this.wasRunningBehind;
    this.wasRunningBehind = hasPendingData(writtenFrames);
    if (wasRunningBehind && !this.wasRunningBehind && playState != PLAYSTATE_STOPPED) {
      listener.onUnderrun(bufferSize, TimeUnits.usToMs(bufferDurationUs));
    }

    return true;
  }

  /**
   * The system-time check runs first, so at most one mismatch callback fires per timestamp before
   * it is rejected.
   */
  public final void validateTimestamp(long systemTimeUs, long positionUs) {
    AudioTimestampPoller timestampPoller = Assertions.checkNotNull(this.timestampPoller);
    if (!timestampPoller.isReadyAt(systemTimeUs)) {
      // No new timestamp to validate.
      return;
    }
    long timestampSystemClockUs = timestampPoller.getTimestampSystemTimeUs();
    long timestampAudioClockUs = timestampPoller.getTimestampFramePosition();
    if (Math.abs(timestampSystemClockUs - systemTimeUs) > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
      listener.onTimestampSystemTimeMismatch(timestampAudioClockUs, timestampSystemClockUs, systemTimeUs, positionUs);
      timestampPoller.rejectTimestamp();
    } else if (Math.abs(framesToDurationUs(timestampAudioClockUs) - positionUs)
        > MAX_AUDIO_TIMESTAMP_OFFSET_US) {
      listener.onTimestampFrameMismatch(timestampAudioClockUs, timestampSystemClockUs, systemTimeUs, positionUs);
      timestampPoller.rejectTimestamp();
    } else {
      timestampPoller.acceptTimestamp();
    }
  }

  /**
   * Does nothing until the playhead has left zero. At most every 30 ms, it stores position minus
   * system time in the ring buffer and recomputes smoothedOffsetUs as the mean of the filled
   * slots.
   */
  public final void updateTimestampWindow() {
    long positionUs = getPlaybackPositionUs();
    if (positionUs == 0) {
      // The AudioTrack hasn't output anything yet.
      return;
    }
    long systemTimeUs = System.nanoTime() / 1000;
    if (systemTimeUs - lastOffsetUpdateUs >= MIN_TIMESTAMP_SAMPLE_INTERVAL_US) {
      // Take a new sample and update the smoothed offset between the system clock and the playhead.
      timestampDeltas[timestampIndex] = positionUs - systemTimeUs;
      timestampIndex = (timestampIndex + 1) % MAX_PLAYHEAD_OFFSET_COUNT;
      if (timestampCount < MAX_PLAYHEAD_OFFSET_COUNT) {
        timestampCount++;
      }
      lastOffsetUpdateUs = systemTimeUs;
      smoothedOffsetUs = 0;
      for (int i = 0; i < timestampCount; i++) {
        // Each sample is divided before summing, so truncation applies per sample; e.g. three
        // deltas of -10 sum to -3 * 3 = -9.
        smoothedOffsetUs += timestampDeltas[i] / timestampCount;
      }
    }

    if (isPassthrough) {
      // Don't sample the timestamp and latency for passthrough tracks that need the workaround.
      return;
    }

    validateTimestamp(systemTimeUs, positionUs);
    updateOutputLatency(systemTimeUs);
  }

  public final void updateOutputLatency(long systemTimeUs) {
    // Latency is queried only for PCM output with a working getLatency method, and at most
    // every 500 ms.
    if (isEncoded || getLatencyMethod == null
        || systemTimeUs - lastLatencyQueryUs < MIN_LATENCY_SAMPLE_INTERVAL_US) {
      return;
    }
    try {
      // Compute the audio track latency, excluding the latency due to the buffer (leaving
      // latency due to the mixer and audio hardware driver).
      AudioTrack audioTrack = Assertions.checkNotNull(this.audioTrack);
      Integer rawLatencyUs = (Integer) getLatencyMethod.invoke(audioTrack);
      TraceConfig.checkNotNull(rawLatencyUs);
      // Encoded output returns earlier, so bufferDurationUs is a real duration here; e.g. 150 raw
      // with a 100000 us buffer gives 50000 us.
      outputLatencyUs = Math.max(rawLatencyUs * 1000L - bufferDurationUs, 0);
      // Discard latencies above 5 seconds.
      if (outputLatencyUs > MAX_LATENCY_US) {
        listener.onLatencyDetected(outputLatencyUs);
        outputLatencyUs = 0;
      }
    } catch (Exception e) {
      // The method existed, but doesn't work. Don't try again.
      getLatencyMethod = null;
    }
    lastLatencyQueryUs = systemTimeUs;
  }

  /**
   * Returns true and resets the poller only if no pause has been recorded since configure; the
   * position state is cleared in either case.
   */
  public boolean tryRestartTimestampPoller() {
    resetPositionState();
    if (pauseSystemTimeUs == TIME_UNSET) {
      Assertions.checkNotNull(timestampPoller).reset();
      return true;
    }
    return false;
  }

  /**
   * Drops the track and poller, so configure must run again before any position or underrun query.
   */
  public void reset() {
    resetPositionState();
    audioTrack = null;
    timestampPoller = null;
  }

  /**
   * Clears only the offset samples and blending state; the wrap count, head offset, pause and
   * underrun state last until configure.
   */
  public final void resetPositionState() {
    smoothedOffsetUs = 0;
    timestampCount = 0;
    timestampIndex = 0;
    lastOffsetUpdateUs = 0;
    lastSystemTimeUs = 0;
    systemTimeBaseUs = 0;
    hasAdjustedStart = false;
  }

  /**
   * Binds a track and resets all per-track counters. bufferDurationUs converts bufferSize to
   * frames and then to time, e.g. 19200 bytes in 4-byte frames at 48 kHz give 100000 us.
   */
  public void configure(
      AudioTrack audioTrack,
      boolean needsPassthroughWorkarounds,
      int outputEncoding,
      int outputPcmFrameSize,
      int bufferSize) {
    this.audioTrack = audioTrack;
    this.frameSize = outputPcmFrameSize;
    this.bufferSize = bufferSize;
    timestampPoller = new AudioTimestampPoller(audioTrack);
    // This is set before bufferDurationUs is derived, because framesToDurationUs divides by it.
    this.sampleRate = audioTrack.getSampleRate();
    isPassthrough = needsPassthroughWorkarounds && isPassthroughWorkaroundRequired(outputEncoding);
    isEncoded = TraceConfig.isEncodedFormat(outputEncoding);
    bufferDurationUs = isEncoded ? TIME_UNSET : framesToDurationUs(bufferSize / outputPcmFrameSize);
    lastPlaybackHeadPosition = 0;
    headWrapCount = 0;
    headOffset = 0;
    wasRunningBehind = false;
    pauseSystemTimeUs = TIME_UNSET;
    underrunStartTimeMs = TIME_UNSET;
    lastLatencyQueryUs = 0;
    outputLatencyUs = 0;
    playbackSpeed = 1f;
  }

  /**
   * Unlike resetTimestampPoller, this tolerates a missing poller before configure.
   */
  public void setPlaybackSpeed(float speed) {
    this.playbackSpeed = speed;
    AudioTimestampPoller audioTimestampPoller = timestampPoller;
    if (audioTimestampPoller != null) {
      audioTimestampPoller.reset();
    }
  }

  public void resetTimestampPoller() {
    Assertions.checkNotNull(timestampPoller).reset();
  }

  /**
   * Called directly from the tracker's methods, on whichever thread invokes them.
   */
  public interface Listener {

    void onUnderrun(int bufferSize, long bufferSizeMs);

    void onTimestampFrameMismatch(
        long timestampAudioClockUs, long timestampSystemClockUs, long systemTimeUs, long positionUs);

    void onTimestampSystemTimeMismatch(
        long timestampAudioClockUs, long timestampSystemClockUs, long systemTimeUs, long positionUs);

    void onLatencyDetected(long outputLatencyUs);

    void onSystemTimeOffset(long systemTimeOffsetMs);
  }
}
