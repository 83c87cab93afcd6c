/*
 * Binary-search seeking in an MPEG transport stream, using the PCR timestamps of one PID to find a
 * target time. The seeker spans bytes 0 to inputLength and times 0 to durationUs + 1. For each
 * probe, TimestampSearcher peeks up to searchLength bytes at the current position, walks the whole
 * 188-byte packets it finds, and reports whether the target lies before, inside or after that
 * window. onSeekFinished drops the peek buffer.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TsSeekMap extends BinarySearchSeeker
{
    public TsSeekMap(final TimestampAdjuster timestampAdjuster, final long durationUs, final long inputLength, final int pcrPid, final int searchLength) {
        // 188L is the approximate bytes per frame and 940 the minimum byte range (five packets)
        // below which the search stops narrowing.
        super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new TimestampSearcher(pcrPid, timestampAdjuster, searchLength), durationUs, 0L, 1L + durationUs, 0L, inputLength, 188L, 940);
    }

    public static final class TimestampSearcher implements BinarySearchSeeker.TimestampSeeker
    {
        public final ParsableByteArray buffer;
        public final int pid;
        public final TimestampAdjuster source;
        public final int searchLength;

        public TimestampSearcher(final int pid, final TimestampAdjuster source, final int searchLength) {
            super();
            this.pid = pid;
            this.source = source;
            this.searchLength = searchLength;
            this.buffer = new ParsableByteArray();
        }

        public final BinarySearchSeeker.TimestampSearchResult searchForTimestamp(final ParsableByteArray metadata2, final long targetTime, final long bufferStartOffset) {
            final int limit = metadata2.limit();
            long lastPacketEnd = -1L;
            long lastPcrPosition = -1L;
            // Holds the same sentinel readPcrFromPacket returns for a packet without a PCR,
            // meaning no PCR has been seen yet.
            long lastPcrTime = -9223372036854775807L;
            while (metadata2.bytesLeft() >= 188) {
                // Resyncs on every pass; a packet that would run past the limit ends the scan.
                final int syncPosition = TsUtil.findSyncBytePosition(metadata2.getData(), metadata2.getPosition(), limit);
                final int packetEnd = syncPosition + 188;
                if (packetEnd > limit) {
                    break;
                }
                final long pcr = TsUtil.readPcrFromPacket(metadata2, syncPosition, this.pid);
                if (pcr != -9223372036854775807L) {
                    final long pcrTime = this.source.adjustTsTimestamp(pcr);
                    // If the first PCR is already past the target, the overestimate tells the
                    // search to look earlier; otherwise the previous PCR's packet is the answer.
                    if (pcrTime > targetTime) {
                        if (lastPcrTime == -9223372036854775807L) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrTime, bufferStartOffset);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + lastPcrPosition);
                    }
                    else {
                        // A PCR less than 100000 µs before the target counts as found: with target
                        // 5000000, a PCR at 4950000 is found, while one at 4800000 is remembered
                        // and the scan continues.
                        if (100000L + pcrTime > targetTime) {
                            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartOffset + syncPosition);
                        }
                        lastPcrPosition = syncPosition;
                        lastPcrTime = pcrTime;
                    }
                }
                metadata2.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            // Every PCR was below the target, so the underestimate points just past the last whole
            // packet for the next probe.
            if (lastPcrTime != -9223372036854775807L) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastPcrTime, bufferStartOffset + lastPacketEnd);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(final ExtractorInput input, final long targetTime) throws IOException {
            final long position = input.getPosition();
            // Peek length is clamped to the bytes left; searchLength 112800 with 5000 bytes
            // remaining peeks 5000.
            final int min = (int)Math.min(this.searchLength, input.getLength() - position);
            this.buffer.reset(min);
            input.peekFully(this.buffer.getData(), 0, min);
            return this.searchForTimestamp(this.buffer, targetTime, position);
        }

        @Override
        public void onSeekFinished() {
            // Replaces the buffer's storage with an empty array, freeing the peeked bytes between
            // seeks.
            this.buffer.reset(Util.EMPTY_BYTE_ARRAY);
        }
    }
}
