/*
 * Computes output timestamps for MPEG audio buffers from a running sample count instead of each
 * buffer's own time. The first buffer sets the base time; each later call converts the samples
 * counted so far to microseconds and then adds the sample count parsed from the buffer's frame
 * header. A header that cannot be parsed switches the tracker to passing buffer times through
 * until reset clears the flag.
 */
package unnamed;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.audio.MpegAudioUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class Mp3TimestampTracker
{
    public long timeOffsetUs;
    public long sampleCount;
    public boolean invalidHeader;

    // Skips the 529-sample decoder delay before converting to microseconds.
    public final long samplesToUs(final long sampleRate) {
        // At 44100 Hz with 1681 samples counted and offset 0: (1681 - 529) * 1000000 / 44100 =
        // 26122 µs; counts below 529 clamp to 0.
        return this.timeOffsetUs + Math.max(0L, (sampleCount - 529L) * 1000000L / sampleRate);
    }

    public long getSampleTimeUs(final Format format) {
        return samplesToUs(format.sampleRate);
    }

    public void reset() {
        this.timeOffsetUs = 0L;
        sampleCount = 0L;
        this.invalidHeader = false;
    }

    public long getAdjustedTimestamp(final Format format, final DecoderInputBuffer decoderInputBuffer) {
        // Only the first buffer after a reset sets the base time.
        if (sampleCount == 0L) {
            this.timeOffsetUs = decoderInputBuffer.timeUs;
        }
        if (this.invalidHeader) {
            return decoderInputBuffer.timeUs;
        }
        final ByteBuffer data = decoderInputBuffer.data;
        Assertions.checkNotNull(data);
        final ByteBuffer byteBuffer = data;
        int n = 0;
        // Builds the 4-byte header big-endian from the buffer start using absolute gets, so the
        // buffer position is unchanged.
        for (int i = 0; i < 4; ++i) {
            n = (n << 8 | (byteBuffer.get(i) & 0xFF));
        }
        final int m = MpegAudioUtil.parseMpegAudioFrameSampleCount(n);
        if (m == -1) {
            // From now on every call returns the buffer's own time; the count and base are reset
            // for when reset() is called.
            this.invalidHeader = true;
            sampleCount = 0L;
            this.timeOffsetUs = decoderInputBuffer.timeUs;
            Log.w("C2Mp3TimestampTracker", "MPEG audio header is invalid.");
            return decoderInputBuffer.timeUs;
        }
        // Converted before this buffer's samples are added, so the result is the time at which
        // this buffer starts.
        final long samplesToUs = samplesToUs(format.sampleRate);
        sampleCount += m;
        return samplesToUs;
    }
}
