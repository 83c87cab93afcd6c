/*
 * ExoPlayer extractor for raw streams of AC-4 sync frames. sniff skips leading ID3 tags and then
 * requires four consecutive sync frames, searching within 8192 bytes of where the tags end. init
 * registers the Ac4Reader's track and declares the stream unseekable. read feeds input to the
 * reader in chunks of up to 16384 bytes, starting one packet on the first read after construction
 * or a seek.
 */
package unnamed;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;

/** Extracts data from (possibly concatenated) bitstreams of sync frames. */
public final class SyncFrameExtractor implements Extractor {

    /**
     * Keeps its parse state across read calls, so a frame split between two chunks is still
     * handled.
     */
    public final Ac4Reader payloadReader;

    /**
     * Whether packetStarted has been sent since construction or the last seek.
     */
    public boolean started;

    /**
     * Reused on every read; its capacity matches the 16384-byte read size.
     */
    public final ParsableByteArray dataBuffer;

    public SyncFrameExtractor() {
        payloadReader = new Ac4Reader();
        dataBuffer = new ParsableByteArray(16384);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skip any ID3 headers.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            // Each ID3 tag has a 10-byte header followed by a synchsafe body length. startPos
            // moves past both, so a body length of 100 advances it by 110.
            if (scratch.readUnsignedInt24() != 0x494433) { // "ID3"
                break;
            }
            scratch.skipBytes(3); // version (2), flags (1)
            int length = scratch.readSynchSafeInt();
            startPos += length + 10;
            input.advancePeekPosition(length);
        }
        // Search for a frame sync word
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);

        int headerPosition = startPos;
        int consecutiveFrameCount = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Either of the two accepted sync words counts as a frame. Four in a row, each found
            // at the previous frame's computed end, confirm the format.
            if (syncBytes == 0xAC40 || syncBytes == 0xAC41) {
                consecutiveFrameCount++;
                if (consecutiveFrameCount >= 4) {
                    return true;
                }
                // The frame size is counted from the frame start, and 7 bytes were already peeked,
                // so advancing frameSize - 7 lands on the next expected sync word.
                int frameSize = Ac4Util.parseAc4SyncframeSize(scratch.getData(), syncBytes);
                if (frameSize == -1) {
                    return false;
                }
                input.advancePeekPosition(frameSize - 7);
            } else {
                // On a mismatch, the count restarts and the search retries one byte further on,
                // peeking again from the stream start. It gives up after 8192 offsets past
                // startPos.
                consecutiveFrameCount = 0;
                input.resetPeekPosition();
                headerPosition++;
                if (headerPosition - startPos >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            }
        }
    }

    // Extractor implementation

    @Override
    public void init(ExtractorOutput output) {
        // Track ids start at 0 with an increment of 1; the reader creates its single output track
        // here.
        TsPayloadReader.TrackIdGenerator trackIdGenerator = new TsPayloadReader.TrackIdGenerator(0, 1);
        payloadReader.createTracks(output, trackIdGenerator);
        // No other tracks follow, so track setup ends immediately.
        output.endTracks();
        // Seeking is not offered, and the constant shown is passed as the duration.
        SeekMap seekMap = new SeekMap.Unseekable(-9223372036854775807L);
        output.seekMap(seekMap);
    }

    @Override
    public void release() {}

    @Override
    public void seek(long position, long timeUs) {
        // Clearing the flag makes the next read start a fresh packet after the reader's own state
        // is reset.
        started = false;
        payloadReader.seek();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder timestampHolder) throws IOException {

        // Under the Extractor contract, -1 signals end of input and 0 asks the caller to keep
        // reading.
        int bytesRead = input.read(dataBuffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        dataBuffer.setPosition(0);
        dataBuffer.setLimit(bytesRead);
        if (!started) {
            // Pass data to the reader as though it's contiguous.
            payloadReader.packetStarted(/* dataPosition= */ 0, 4);
            started = true;
        }
        payloadReader.consume(dataBuffer);
        return 0;
    }

    /**
     * Returns a single fresh instance in the array form used to register extractors.
     */
    public static Extractor[] createExtractors() {
        return new Extractor[] {new SyncFrameExtractor()};
    }
}
