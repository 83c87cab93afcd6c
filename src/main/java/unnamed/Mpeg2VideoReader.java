/*
 * Splits an MPEG-2 video stream into samples for a TrackOutput and takes the format from the first
 * sequence header. consume writes every incoming byte to the output at once, then scans for start
 * codes. Until the format is set, SequenceHeaderBuffer gathers the sequence header and its
 * extension for parseSequenceHeader. Picture and sequence header start codes close the pending
 * access unit and emit its metadata, timed from the packet timestamp or from the previous time
 * plus one frame duration. With a ClosedCaptionReader, user data units go to it as well.
 * createTracks must run before consume, and seek clears the scan and timing state.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Arrays;
import java.util.Collections;

/**
 * Parses an MPEG-2 video elementary stream.
 */
public final class Mpeg2VideoReader implements ElementaryStreamReader {

    /**
     * Indexed by frame_rate_code minus one in parseSequenceHeader: code 1 gives 24000/1001, about
     * 23.976, and code 8 gives 60.
     */
    public static final double[] FRAME_RATES = {
            24.0 * 1000.0 / 1001.0,
            24.0,
            25.0,
            30.0 * 1000.0 / 1001.0,
            30.0,
            50.0,
            60.0 * 1000.0 / 1001.0,
            60.0
    };

    @Nullable
    public final ClosedCaptionReader captionReader;
    /**
     * Remembers a partly matched start code prefix between consume calls, for
     * NalUnitUtil.findNalUnit.
     */
    public final boolean[] prefixFlags;
    public final SequenceHeaderBuffer headerBuffer;
    /**
     * Both caption buffers are null exactly when captionReader is null, and every use checks
     * userDataReader first.
     */
    @Nullable
    public final RewindableBuffer userDataReader;
    @Nullable
    public final ParsableByteArray captionBuffer;

    public String trackId;
    public TrackOutput output;

    /**
     * Running count of bytes written to the output since the last seek; sample sizes and offsets
     * are worked out from it.
     */
    public long totalBytes;
    public long frameDurationUs;
    /**
     * True after a picture start code whose sample has not been emitted yet.
     */
    public boolean pendingPicture;
    /**
     * Set when a group-of-pictures start code appears in the current access unit, which makes its
     * sample a key frame.
     */
    public boolean gopHeaderSeen;
    public boolean formatSet;
    public boolean ptsInitialized;
    /**
     * The totalBytes value at which the current access unit starts.
     */
    public long lastStartPosition;
    /**
     * Timestamp from packetStarted that the next access unit takes in place of a computed one.
     */
    public long pendingSeekUs;
    public long currentTimeUs;

    /**
     * Constructs an instance.
     */
    public Mpeg2VideoReader() {
        this(null);
    }

    /**
     * Constructs an instance with a {@link ClosedCaptionReader}.
     *
     * @param captionReader The closed caption reader to use, or null to ignore closed caption data.
     */
    public Mpeg2VideoReader(@Nullable ClosedCaptionReader captionReader) {
        this.captionReader = captionReader;
        prefixFlags = new boolean[4];
        headerBuffer = new SequenceHeaderBuffer(128);
        if (captionReader != null) {
            // 178 (0xB2) is the user data start code.
            userDataReader = new RewindableBuffer(178, 128);
            captionBuffer = new ParsableByteArray();
        } else {
            userDataReader = null;
            captionBuffer = null;
        }
        // Both times start unset, so no sample metadata is written before a packet timestamp
        // arrives.
        pendingSeekUs = C.TIME_UNSET;
        currentTimeUs = C.TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput,
                             TsPayloadReader.TrackIdGenerator idGenerator) {
        // Ids must be generated before getFormatId and getTrackId are read. The caption reader
        // then takes its own ids from the same generator.
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_VIDEO);
        if (captionReader != null) {
            captionReader.createTracks(extractorOutput, idGenerator);
        }
    }

    @Override
    public void packetStarted(long pendingSeekUs, int flags) {
        this.pendingSeekUs = pendingSeekUs;
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Only createTracks sets output, so consuming before it fails here.
        Assertions.checkStateNotNull(output);
        int offset = data.getPosition();
        int limit = data.limit();
        final byte[] dataArray = data.getData();
        // All bytes go to the output now. Samples are cut out of them later by their size and by
        // how many bytes lie past each sample's end.
        totalBytes += data.bytesLeft();
        output.sampleData(data, data.bytesLeft());
        while (true) {
            // Returns the offset of the next 00 00 01 prefix, or limit when there is none. Through
            // prefixFlags it can report a prefix that began in the previous chunk, giving an
            // offset before the current one.
            int startCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
            if (startCodeOffset == limit) {
                // We've scanned to the end of the data without finding another start code.
                if (!formatSet) {
                    headerBuffer.append(dataArray, offset, limit);
                }
                if (userDataReader != null) {
                    userDataReader.append(dataArray, offset, limit);
                }
                return;
            }

            // We've seen the start of a start code. The code occupies four bytes.
            int startCodeValue = data.getData()[startCodeOffset + 3] & 0xFF;
            // Negative when part of the prefix was already appended from the previous chunk. For
            // example, -2 passes 2 as bytesAlreadyPassed, so those two bytes are removed again.
            int lengthToStartCode = startCodeOffset - offset;

            // This section collects the sequence header until the format is known.
            if (!formatSet) {
                int bytesAlreadyPassed = 0;
                if (lengthToStartCode > 0) {
                    headerBuffer.append(dataArray, offset, startCodeOffset);
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                // True once the start code after the header, or after its extension, is reached.
                // The format is then fixed for the rest of the stream, across seeks too.
                if (headerBuffer.onStartCode(startCodeValue, bytesAlreadyPassed)) {
                    // We've seen the whole sequence header.
                    Assertions.checkNotNull(trackId);
                    Pair<Format, Long> result = parseSequenceHeader(headerBuffer, trackId);
                    output.format(result.first);
                    frameDurationUs = result.second;
                    formatSet = true;
                }
            }
            if (userDataReader != null) {
                int bytesAlreadyPassed = 0;
                if (lengthToStartCode > 0) {
                    userDataReader.append(dataArray, offset, startCodeOffset);
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                // A true result is handled as a finished user data unit. It is unescaped in place
                // and given to the caption reader with the current access unit's time.
                if (userDataReader.rewind(bytesAlreadyPassed)) {
                    int unescapedLength = NalUnitUtil.unescapeStream(userDataReader.buffer,
                            userDataReader.position);
                    Util.castNonNull(captionBuffer);
                    captionBuffer.reset(userDataReader.buffer, unescapedLength);
                    Util.castNonNull(captionReader);
                    captionReader.consumeCcData(currentTimeUs, captionBuffer);
                }

                // A user data start code (0xB2) begins a new user data unit.
                if (startCodeValue == 178
                        && (data.getData()[startCodeOffset + 2] & 0xFF) == 0x01) {
                    userDataReader.begin(startCodeValue);
                }
            }

            // A picture start code (0x00) or sequence header start code (0xB3) ends the current access unit.
            if (startCodeValue == 0 || startCodeValue == 0xB3) {
                // Bytes from this start code to the end of the chunk were already written but
                // belong to the next access unit.
                int bytesWrittenPastPosition = limit - startCodeOffset;
                if (pendingPicture && formatSet && currentTimeUs != C.TIME_UNSET) {
                    // With lastStartPosition 1000, totalBytes 5000 and the start code 3000 bytes
                    // before limit, the sample is 1000 bytes long and ends 3000 bytes before the
                    // last written byte.
                    int size = (int) (totalBytes - lastStartPosition) - bytesWrittenPastPosition;
                    int bufferFlags = gopHeaderSeen ? C.BUFFER_FLAG_KEY_FRAME : 0;
                    output.sampleMetadata(currentTimeUs, bufferFlags, size,
                            bytesWrittenPastPosition, null);
                }
                // Either the end of the stream or the start of the next picture has been reached.
                if (!ptsInitialized || pendingPicture) {
                    lastStartPosition = totalBytes - bytesWrittenPastPosition;
                    // The packet timestamp wins. Otherwise the time advances by one frame, 40000
                    // µs becoming 80000 µs at 25 fps, and it stays unset while no time is known.
                    currentTimeUs = pendingSeekUs != C.TIME_UNSET ? pendingSeekUs
                            : (currentTimeUs != C.TIME_UNSET ? currentTimeUs + frameDurationUs
                                    : C.TIME_UNSET);
                    gopHeaderSeen = false;
                    pendingSeekUs = C.TIME_UNSET;
                    ptsInitialized = true;
                }
                pendingPicture = startCodeValue == 0;
            } else if (startCodeValue == 0xB8) {
                // Group of pictures start code.
                gopHeaderSeen = true;
            }

            // Resumes after the three-byte prefix so the same start code is not found again.
            offset = startCodeOffset + 3;
        }
    }

    @Override
    public void seek() {
        // Clearing the prefix flags stops bytes from before the seek from joining later bytes into
        // a false start code. formatSet and frameDurationUs are kept, so the header is not parsed
        // again.
        NalUnitUtil.clearPrefixFlags(prefixFlags);
        headerBuffer.reset();
        if (userDataReader != null) {
            userDataReader.reset();
        }
        totalBytes = 0;
        ptsInitialized = false;
        pendingSeekUs = C.TIME_UNSET;
        currentTimeUs = C.TIME_UNSET;
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    public static Pair<Format, Long> parseSequenceHeader(
            SequenceHeaderBuffer sequenceHeaderBuffer, String trackId) {
        // The copy is trimmed to the collected length and begins with the start code, so header
        // fields start at index 4. It also becomes the format's initialization data.
        byte[] sequenceHeaderData = Arrays.copyOf(sequenceHeaderBuffer.data,
                sequenceHeaderBuffer.length);

        // Width is 12 bits from byte 4 and the high nibble of byte 5; height is the low nibble of
        // byte 5 and byte 6. Bytes 2D 02 40 give 720 by 576.
        int horizontalSize = (sequenceHeaderData[4] & 0xFF) << 4
                | (sequenceHeaderData[5] & 0xF0) >> 4;
        int verticalSize = (sequenceHeaderData[5] & 0x0F) << 8
                | (sequenceHeaderData[6] & 0xFF);
        float pixelWidthHeightRatio = 1;
        // The code gives a display aspect, so the pixel ratio is that aspect times height over
        // width. Code 2 at 720 by 576 gives 576*4/(720*3), about 1.067; other codes keep 1.
        int pixelWidthHeightRatioCode = (sequenceHeaderData[7] & 0xF0) >> 4;
        switch (pixelWidthHeightRatioCode) {
            case 2:
                pixelWidthHeightRatio = verticalSize * 4f / (horizontalSize * 3f);
                break;
            case 3:
                pixelWidthHeightRatio = verticalSize * 16f / (horizontalSize * 9f);
                break;
            case 4:
                pixelWidthHeightRatio = verticalSize * 121f / (horizontalSize * 100f);
                break;
            default:
                break;
        }

        Format format = new Format.Builder()
                .setId(trackId)
                .setSampleMimeType(MimeTypes.VIDEO_MPEG2)
                .setWidth(horizontalSize)
                .setHeight(verticalSize)
                .setPixelWidthHeightRatio(pixelWidthHeightRatio)
                .setInitializationData(Collections.singletonList(sequenceHeaderData))
                .build();

        long frameDuration = 0;
        // Low nibble of byte 7 minus one. A code of 0, or one above 8, falls outside the table and
        // leaves the duration at 0.
        int frameRateCodeIndex = (sequenceHeaderData[7] & 0x0F) - 1;
        if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
            double frameRate = FRAME_RATES[frameRateCodeIndex];
            // The extension byte sits 9 bytes past markerOffset. N is read from it before the same
            // variable is reused for D, so this order must stay.
            int frameRateExtensionD = sequenceHeaderBuffer.markerOffset + 9;
            int frameRateExtensionN = (sequenceHeaderData[frameRateExtensionD] & 0x60) >> 5;
            frameRateExtensionD = sequenceHeaderData[frameRateExtensionD] & 0x1F;
            // The rate is scaled by (N+1)/(D+1): 25 fps with N 1 and D 0 becomes 50. Equal values
            // give a factor of 1 and are skipped.
            if (frameRateExtensionN != frameRateExtensionD) {
                frameRate *= (frameRateExtensionN + 1.0) / (frameRateExtensionD + 1.0);
            }
            // Truncated to whole microseconds: 25 fps gives 40000 and 30000/1001 gives 33366.
            frameDuration = (long) (C.MICROS_PER_SECOND / frameRate);
        }

        return Pair.create(format, frameDuration);
    }

    /**
     * Collects a sequence header and its extension from the data passed to {@link #append},
     * starting when {@link #onStartCode} sees a sequence header start code (0xB3).
     */
    public static final class SequenceHeaderBuffer {

        /**
         * Appended after each start code while filling, because consume resumes right after the
         * prefix and only the start code value byte follows in the data.
         */
        public static final byte[] START_CODE_PREFIX = {0, 0, 1};

        public byte[] data;

        /**
         * Filling starts at a 0xB3 start code and ends when the header is complete; append ignores
         * data while this is false.
         */
        public boolean isFilling;
        public int length;
        /**
         * Offset in data of the extension start code, or 0 while none has been seen.
         */
        public int markerOffset;

        public SequenceHeaderBuffer(int initialCapacity) {
            data = new byte[initialCapacity];
        }

        /**
         * Called when a new start code is encountered.
         *
         * @param startCodeValue The value of the start code.
         * @param offset Number of bytes of the start code already appended, which are removed
         *     from the buffer again.
         * @return True if a full sequence header is collected, false otherwise.
         */
        public boolean onStartCode(int startCodeValue, int offset) {
            if (isFilling) {
                // Removes prefix bytes that were appended before the start code was recognized in
                // a later chunk.
                length -= offset;
                // Only the first 0xB5 extension is kept inside the header; any other start code,
                // including a second 0xB5, ends it.
                if (markerOffset == 0 && startCodeValue == 0xB5) {
                    // Remember where the extension (start code 0xB5) begins.
                    markerOffset = length;
                } else {
                    isFilling = false;
                    return true;
                }
            } else if (startCodeValue == 0xB3) {
                // A sequence header start code begins the collection.
                isFilling = true;
            }
            append(START_CODE_PREFIX, 0, START_CODE_PREFIX.length);
            return false;
        }

        /**
         * Reset for the next sequence header.
         */
        public void reset() {
            isFilling = false;
            length = 0;
            markerOffset = 0;
        }

        public void append(byte[] newData, int offset, int limit) {
            if (!isFilling) {
                return;
            }
            int readLength = limit - offset;
            if (data.length < length + readLength) {
                // Grows to twice the needed size: 120 stored bytes plus 20 new ones on a 128-byte
                // array give 280.
                data = Arrays.copyOf(data, (length + readLength) * 2);
            }
            System.arraycopy(newData, offset, data, length, readLength);
            length += readLength;
        }

    }
}
