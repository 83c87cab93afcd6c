/*
 * ExoPlayer extractor that feeds a raw audio stream to one Ac3Reader. sniff skips leading tag
 * headers and then needs four back-to-back sync frames within 8192 bytes of their end; init
 * registers the single track and an unseekable seek map. Each read copies up to 2786 bytes into
 * the scratch buffer and hands them to the reader, starting the reader's packet once; seek clears
 * that started flag so the next read starts it again.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Finds sync frames after any leading ID3 tags and feeds raw bytes to a single Ac3Reader.
 * The stream cannot be seeked.
 */
public final class Id3SkippingExtractor
    implements Extractor {
    public final Ac3Reader reader;
    public final ParsableByteArray scratch;
    public boolean started;

    static {
        ExtractorsFactory factory = Id3SkippingExtractor::createExtractors;
    }

    public Id3SkippingExtractor() {
        reader = new Ac3Reader();
        // Sized to the 2786 bytes that read requests per call.
        scratch = new ParsableByteArray(2786);
        started = false;
    }

    public static Extractor[] createExtractors() {
        return new Extractor[]{
            new Id3SkippingExtractor()
        };
    }

    @Override
    public void seek(final long position, final long timeUs) {
        // With the flag cleared, the next read calls packetStarted again after the reader has been
        // reset.
        started = false;
        reader.seek();
    }

    @Override
    public boolean sniff(final ExtractorInput input) throws IOException {
        final ParsableByteArray header = new ParsableByteArray(10);
        int startPosition = 0;
        // Skip any ID3 tags at the start of the stream.
        while (true) {
            input.peekFully(header.getData(), 0, 10);
            header.setPosition(0);
            // A match is followed by 3 skipped bytes and a synch-safe tag length; startPosition
            // grows by tagLength + 10, so a tag of length 1000 moves it to 1010 and the frame
            // search starts after all tags.
            if (header.readUnsignedInt24() != 4801587) {
                break;
            }
            header.skipBytes(3);
            final int tagLength = header.readSynchSafeInt();
            startPosition += tagLength + 10;
            // peekFully already moved past the 10 header bytes, so only the tag body is skipped
            // here.
            input.advancePeekPosition(tagLength);
        }
        input.resetPeekPosition();
        // Peeking restarts from the stream start and jumps straight past every skipped tag.
        input.advancePeekPosition(startPosition);
        int headerPosition = startPosition;
        int validFrames = 0;
        // Look for four consecutive sync frames within the first 8192 bytes.
        while (true) {
            input.peekFully(header.getData(), 0, 6);
            header.setPosition(0);
            // On a mismatch the run of consecutive frames resets and the window moves one byte
            // further from startPosition; after 8192 shifts without success the stream is
            // rejected.
            if (header.readUnsignedShort() != 2935) {
                validFrames = 0;
                input.resetPeekPosition();
                if (++headerPosition - startPosition >= 8192) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            }
            else {
                // The fourth consecutive match returns true before that frame's size is parsed.
                if (++validFrames >= 4) {
                    return true;
                }
                final int frameSize = Ac3Util.parseAc3SyncframeSize(header.getData());
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so skipping frameSize - 6 lands where the
                // next sync word should begin.
                input.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override
    public int read(final ExtractorInput input, final PositionHolder positionHolder) throws IOException {
        // End of input returns -1; any other read returns 0 so the caller keeps reading.
        final int read = input.read(scratch.getData(), 0, 2786);
        if (read == -1) {
            return -1;
        }
        scratch.setPosition(0);
        scratch.setLimit(read);
        if (!started) {
            // Called once per run with time 0 and flags 4, before the first bytes reach the
            // reader.
            reader.packetStarted(0L, 4);
            started = true;
        }
        reader.consume(scratch);
        return 0;
    }

    @Override
    public void init(final ExtractorOutput output) {
        // Track ids come from TrackIdGenerator(0, 1); endTracks follows at once because only this
        // one track exists.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public void release() {
    }
}
