/*
 * Splits an H.264 Annex B byte stream at NAL unit start codes, writes every byte to the track
 * output at once, and adds sample metadata (time, size, random-access flag) later, when a picture
 * boundary is found. consume finds each start code, feeds the bytes before it to the SPS, PPS and
 * SEI buffers and the SampleReader, closes the ending unit in endNalUnit and then opens the next
 * one in discardBuffers. The first complete SPS and PPS pair produces the video Format, and no
 * sample metadata is written before that. createTracks must run before consume, and seek clears
 * the stream state.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ts.SeiReader;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses a continuous H.264 byte stream and extracts individual frames.
 */
public final class AvcStreamReader implements ElementaryStreamReader {

    public final SeiReader seiReader;
    public final boolean allowBFrames;
    public final boolean idrEnabled;
    /**
     * Holds partial start-code matches between consume calls, so a start code split across two
     * chunks is still found; seek clears it.
     */
    public final boolean[] prefixFlags;
    public final RewindableBuffer spsBuffer;
    public final RewindableBuffer ppsBuffer;
    public final RewindableBuffer seiBuffer;
    public final ParsableByteArray seiPayload;

    public String trackId;
    public TrackOutput output;
    public SampleReader sampleReader;

    /**
     * Bytes received since the last seek; consume adds each chunk before scanning it, so positions
     * derived from it are absolute stream offsets.
     */
    public long totalBytes;
    /**
     * Set once the first SPS and PPS have produced a Format; seek does not clear it, so the format
     * is emitted only once.
     */
    public boolean hasOutputFormat;
    /**
     * Sticky flag from packetStarted; it stays set until maybeOutputSample reports a random-access
     * sample.
     */
    public boolean randomAccessSeen;
    /**
     * Time of the latest PES packet that carried one, given to every NAL unit started after it;
     * -9223372036854775807L means no time is known yet.
     */
    public long pendingTimeUs;

    /**
     * @param seiReader Handles SEI messages.
     */
    public AvcStreamReader(SeiReader seiReader, boolean allowBFrames, boolean idrEnabled) {
        this.seiReader = seiReader;
        this.allowBFrames = allowBFrames;
        this.idrEnabled = idrEnabled;
        prefixFlags = new boolean[3];
        // In H.264, NAL unit types 7, 8 and 6 are SPS, PPS and SEI, matching these buffers' names.
        spsBuffer = new RewindableBuffer(7, 128);
        ppsBuffer = new RewindableBuffer(8, 128);
        seiBuffer = new RewindableBuffer(6, 128);
        pendingTimeUs = -9223372036854775807L;
        seiPayload = new ParsableByteArray();
    }

    /**
     * The annotation lets the nullness checker treat output and sampleReader as set after this
     * call, which consume relies on.
     */
    @EnsuresNonNull({"output", "sampleReader"})
    public final void assertInitialized() {
        Assertions.checkNotNull(output);
        Util.castNonNull(sampleReader);
    }

    @Override
    public void consume(ParsableByteArray data) {
        assertInitialized();

        // Read before sampleData, because that call consumes the bytes and moves data's position.
        int offset = data.getPosition();
        int limit = data.limit();
        byte[] dataArray = data.getData();

        // Append the data to the buffer.
        totalBytes += data.bytesLeft();
        output.sampleData(data, data.bytesLeft());

        // Scan the appended data, processing NAL units as they are encountered
        while (true) {
            // Find the start of the next NAL unit.
            int nalUnitOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);

            // No start code remains in this chunk, so the rest belongs to the current NAL unit; it
            // is buffered and the scan resumes on the next call.
            if (nalUnitOffset == limit) {
                appendNalData(dataArray, offset, limit);
                return;
            }

            int nalUnitType = NalUnitUtil.getNalUnitType(dataArray, nalUnitOffset);
            int lengthToNalUnit = nalUnitOffset - offset;

            // lengthToNalUnit is negative when the start code began in an earlier chunk whose
            // bytes were already appended; its magnitude is passed to endNalUnit so the buffers
            // can drop those bytes.
            if (lengthToNalUnit > 0) {
                appendNalData(dataArray, offset, nalUnitOffset);
            }

            int bytesWrittenPastNalUnit = limit - nalUnitOffset;
            // Example: totalBytes went from 1000 to 1200 with this 200-byte chunk, and a start
            // code at index 50 gives 150 bytes past it and an absolute position of 1050.
            long absolutePosition = totalBytes - bytesWrittenPastNalUnit;
            endNalUnit(
                    absolutePosition,
                    bytesWrittenPastNalUnit,
                    lengthToNalUnit < 0 ? -lengthToNalUnit : 0,
                    pendingTimeUs);

            // Must follow endNalUnit, since onNalUnitStart overwrites the type, position and time
            // that endNalUnit still uses for the unit that just ended.
            discardBuffers(absolutePosition, nalUnitType, pendingTimeUs);
            // Moves past the three-byte start code so the next search starts after it.
            offset = nalUnitOffset + 3;
        }
    }

    @Override
    public void seek() {
        // Clears all per-stream state so parsing restarts cleanly from new data; the output format
        // and the stored SPS and PPS entries are kept.
        totalBytes = 0;
        randomAccessSeen = false;
        pendingTimeUs = -9223372036854775807L;
        NalUnitUtil.clearPrefixFlags(prefixFlags);
        spsBuffer.reset();
        ppsBuffer.reset();
        seiBuffer.reset();
        if (sampleReader != null) {
            sampleReader.reset();
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // The IDs are read after generateNewId, so they name the newly generated track.
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), 2);
        sampleReader = new SampleReader(output, allowBFrames, idrEnabled);
        seiReader.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A PES packet without a time keeps the previous pendingTimeUs.
        if (pesTimeUs != -9223372036854775807L) {
            pendingTimeUs = pesTimeUs;
        }
        // Uses OR so a flag seen on any packet survives until a random-access sample takes it.
        randomAccessSeen |= (flags & 2) != 0;
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    /**
     * Closes the NAL unit that ends at position: it completes parameter-set and SEI buffering,
     * then asks SampleReader whether a sample boundary was passed.
     */
    @RequiresNonNull({"output", "sampleReader"})
    public final void endNalUnit(
            long position, int offset, int lengthToNalUnit, long pesTimeUs) {
        // Parameter sets are tracked until a format exists, and after that only with IDR parsing
        // on, since only then does SampleReader need fresh SPS and PPS to read slice headers.
        if (!hasOutputFormat || sampleReader.isIdrEnabled()) {
            spsBuffer.rewind(lengthToNalUnit);
            ppsBuffer.rewind(lengthToNalUnit);
            if (!hasOutputFormat) {
                if (spsBuffer.isReplaying() && ppsBuffer.isReplaying()) {
                    List<byte[]> initializationData = new ArrayList<>();
                    // The initialization data copies the whole buffered units, start codes
                    // included, up to each buffer's position.
                    initializationData.add(Arrays.copyOf(spsBuffer.buffer, spsBuffer.position));
                    initializationData.add(Arrays.copyOf(ppsBuffer.buffer, ppsBuffer.position));
                    // Parsing starts at index 3, past the three-byte start code.
                    NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(spsBuffer.buffer, 3, spsBuffer.position);
                    NalUnitUtil.PpsData ppsData = NalUnitUtil.parsePpsNalUnit(ppsBuffer.buffer, 3, ppsBuffer.position);

                    String codecs = CodecStrings.avcCodecString(spsData.profileIdc,
                            spsData.constraintsFlagsAndReservedZero2Bits, spsData.levelIdc);

                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.setId(trackId);
                    formatBuilder.setSampleMimeType("video/avc");
                    formatBuilder.setCodecs(codecs);
                    formatBuilder.setWidth(spsData.width);
                    formatBuilder.setHeight(spsData.height);
                    formatBuilder.setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio);
                    formatBuilder.setInitializationData(initializationData);
                    output.format(formatBuilder.build());

                    // The buffers are reset so the same units are not parsed again on the next
                    // call.
                    hasOutputFormat = true;
                    sampleReader.putSps(spsData);
                    sampleReader.putPps(ppsData);
                    spsBuffer.reset();
                    ppsBuffer.reset();
                }
            } else if (spsBuffer.isReplaying()) {
                NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(spsBuffer.buffer, 3, spsBuffer.position);
                sampleReader.putSps(spsData);
                spsBuffer.reset();
            } else if (ppsBuffer.isReplaying()) {
                NalUnitUtil.PpsData ppsData = NalUnitUtil.parsePpsNalUnit(ppsBuffer.buffer, 3, ppsBuffer.position);
                sampleReader.putPps(ppsData);
                ppsBuffer.reset();
            }
        }
        // When rewind returns true, the buffered SEI unit is unescaped in place and the payload is
        // given the current PES time.
        if (seiBuffer.rewind(lengthToNalUnit)) {
            int unescapedLength = NalUnitUtil.unescapeStream(seiBuffer.buffer, seiBuffer.position);
            seiPayload.reset(seiBuffer.buffer, unescapedLength);
            seiPayload.skipBytes(4); // NAL prefix and nal_unit() header.
            long timeUs = pesTimeUs;
            seiReader.consume(timeUs, seiPayload);
        }
        // SampleReader's offset is the byte count past the new start code, and the third argument
        // gates metadata output on the format having been written.
        if (sampleReader.maybeOutputSample(
                position, offset, hasOutputFormat, randomAccessSeen)) {
            randomAccessSeen = false;
        }
    }

    @RequiresNonNull("sampleReader")
    public final void appendNalData(byte[] dataArray, int startOffset, int endOffset) {
        // Each byte range goes to every buffer that is active, so all of them see the same stream.
        if (!hasOutputFormat || sampleReader.isIdrEnabled()) {
            spsBuffer.append(dataArray, startOffset, endOffset);
            ppsBuffer.append(dataArray, startOffset, endOffset);
        }
        seiBuffer.append(dataArray, startOffset, endOffset);
        sampleReader.appendData(dataArray, startOffset, endOffset);
    }

    @RequiresNonNull("sampleReader")
    public final void discardBuffers(long discardFlankSize, int type, long pesTimeUs) {
        // Each buffer is told the new unit's type before any of its bytes arrive.
        if (!hasOutputFormat || sampleReader.isIdrEnabled()) {
            spsBuffer.begin(type);
            ppsBuffer.begin(type);
        }
        seiBuffer.begin(type);
        sampleReader.onNalUnitStart(discardFlankSize, type, pesTimeUs);
    }

    /**
     * Tracks NAL unit positions and times, and parses slice headers to decide where one picture
     * ends and the next begins, then emits one sample's metadata per picture.
     */
    public static final class SampleReader {

        public final TrackOutput output;
        public final boolean allowBFrames;
        public final boolean idrEnabled;
        /**
         * Holds SpsData keyed by seqParameterSetId; ppsById holds PpsData keyed by
         * picParameterSetId, and appendData reads both to decode slice headers.
         */
        public final SparseArray<NalUnitUtil.SpsData> sliceHeaders;
        public final SparseArray<NalUnitUtil.PpsData> ppsById;
        public final ParsableNalUnitBitArray bitReader;

        /**
         * After each swap, previousSlice holds the slice being parsed and currentSlice the one
         * parsed before it.
         */
        public SliceHeader previousSlice;
        public SliceHeader currentSlice;

        public boolean sampleStarted;
        /**
         * Set when any NAL unit of the open sample is an IDR slice or a slice treated as a key
         * frame.
         */
        public boolean isRandomAccess;
        public long nalTimeUs;
        /**
         * Absolute start of the current NAL unit; previousPosition is the start of the open
         * sample.
         */
        public long nalPosition;
        public long previousNalTimeUs;
        public long previousPosition;

        /**
         * Holds the bytes of the slice NAL unit being parsed and grows as needed; bufferLength is
         * the filled part.
         */
        public byte[] nalBuffer;
        public int bufferLength;
        public boolean sliceInProgress;
        public int nalUnitType;

        public SampleReader(TrackOutput output, boolean allowBFrames, boolean idrEnabled) {
            this.output = output;
            this.allowBFrames = allowBFrames;
            this.idrEnabled = idrEnabled;
            sliceHeaders = new SparseArray<>();
            ppsById = new SparseArray<>();
            currentSlice = new SliceHeader();
            previousSlice = new SliceHeader();
            nalBuffer = new byte[128];
            bitReader = new ParsableNalUnitBitArray(nalBuffer, 0, 0);
            reset();
        }

        public void putSps(NalUnitUtil.SpsData spsData) {
            // SparseArray.append falls back to put, so a repeated id replaces the earlier entry.
            sliceHeaders.append(spsData.seqParameterSetId, spsData);
        }

        public void putPps(NalUnitUtil.PpsData ppsData) {
            ppsById.append(ppsData.picParameterSetId, ppsData);
        }

        public void reset() {
            sliceInProgress = false;
            sampleStarted = false;
            previousSlice.reset();
        }

        /**
         * Records the new unit's type, time and start; for slice types it also readies a fresh
         * header object and empties nalBuffer so appendData parses from its first byte.
         */
        public void onNalUnitStart(long position, int type, long pesTimeUs) {
            nalUnitType = type;
            nalTimeUs = pesTimeUs;
            nalPosition = position;
            if (allowBFrames && nalUnitType == 1) {
                // Swapping reuses the two header objects, and the reset one becomes previousSlice,
                // the target of appendData.
                SliceHeader newSlice = currentSlice;
                currentSlice = previousSlice;
                previousSlice = newSlice;
                newSlice.reset();
                bufferLength = 0;
                sliceInProgress = true;
            } else if (idrEnabled &&
                    (nalUnitType == 5
                            || nalUnitType == 1
                            || nalUnitType == 2)) {
                SliceHeader newSlice = currentSlice;
                currentSlice = previousSlice;
                previousSlice = newSlice;
                newSlice.reset();
                bufferLength = 0;
                sliceInProgress = true;
            }
        }

        /**
         * Adds bytes of the current slice and retries header parsing from byte 0; each early
         * return keeps sliceInProgress true, so the next chunk tries again with more bits.
         */
        public void appendData(byte[] data, int offset, int limit) {
            if (!sliceInProgress) {
                return;
            }

            int readLength = limit - offset;
            // Example: 120 bytes held plus 20 new exceeds 128, so the buffer is copied into a new
            // one of 280 bytes.
            if (nalBuffer.length < bufferLength + readLength) {
                nalBuffer = Arrays.copyOf(nalBuffer, 2 * (bufferLength + readLength));
            }
            System.arraycopy(data, offset, nalBuffer, bufferLength, readLength);
            bufferLength += readLength;

            bitReader.reset(nalBuffer, 0, bufferLength);
            if (!bitReader.hasBits(8)) {
                return;
            }
            bitReader.skipBit(); // forbidden_zero_bit
            int nalRefIdc = bitReader.readBits(2);
            bitReader.skipBits(5); // nal_unit_type

            // Each exp-Golomb read is guarded so a header cut off mid-field waits for more data
            // instead of failing.
            if (!bitReader.hasMoreRbspData()) {
                return;
            }
            bitReader.readUnsignedExpGolomb(); // first_mb_in_slice
            if (!bitReader.hasMoreRbspData()) {
                return;
            }
            int sliceType = bitReader.readUnsignedExpGolomb(); // slice_type
            
            // Without IDR parsing only slice_type is kept, which is enough for isIntraSlice.
            if (!idrEnabled) {
                sliceInProgress = false;
                previousSlice.setSliceType(sliceType);
                return;
            }

            if (!bitReader.hasMoreRbspData()) {
                return;
            }
            int ppsId = bitReader.readUnsignedExpGolomb(); // pic_parameter_set_id
            if (ppsById.indexOfKey(ppsId) < 0) {
                // We have not seen the PPS yet, so don't try to decode the slice header.
                sliceInProgress = false;
                return;
            }

            NalUnitUtil.PpsData ppsData = ppsById.get(ppsId);
            // The SPS is chosen through the PPS's seqParameterSetId.
            NalUnitUtil.SpsData spsData = sliceHeaders.get(ppsData.seqParameterSetId);

            if (spsData.separateColorPlaneFlag) {
                if (!bitReader.hasBits(2)) {
                    return;
                }
                bitReader.skipBits(2); // colour_plane_id
            }

            if (!bitReader.hasBits(spsData.frameNumLength)) {
                return;
            }
            int frameNum = bitReader.readBits(spsData.frameNumLength); // frame_num

            boolean fieldPicFlag = false;
            boolean bottomFieldFlagPresent = false;
            boolean bottomFieldFlag = false;
            // Fields that are not in the stream keep the zero or false defaults set above.
            if (!spsData.frameMbsOnlyFlag) {
                if (!bitReader.hasBits(1)) {
                    return;
                }
                fieldPicFlag = bitReader.readBit();
                if (fieldPicFlag) {
                    if (!bitReader.hasBits(1)) {
                        return;
                    }
                    bottomFieldFlagPresent = true;
                    bottomFieldFlag = bitReader.readBit();
                }
            }

            boolean idrPicFlag = nalUnitType == 5;
            int idrPicId = 0;
            if (idrPicFlag) {
                if (!bitReader.hasMoreRbspData()) {
                    return;
                }
                idrPicId = bitReader.readUnsignedExpGolomb(); // idr_pic_id
            }

            int picOrderCntLsb = 0;
            int deltaPicOrderCntBottom = 0;
            int deltaPicOrderCntZero = 0;
            int deltaPicOrderCntOne = 0;
            // Which picture-order fields are in the header depends on the SPS's picOrderCountType.
            if (spsData.picOrderCountType == 0) {
                if (!bitReader.hasBits(spsData.picOrderCntLsbLength)) {
                    return;
                }
                picOrderCntLsb = bitReader.readBits(spsData.picOrderCntLsbLength);
                if (ppsData.bottomFieldPicOrderInFramePresentFlag && !fieldPicFlag) {
                    if (!bitReader.hasMoreRbspData()) {
                        return;
                    }
                    deltaPicOrderCntBottom = bitReader.readSignedExpGolomb();
                }
            } else if (spsData.picOrderCountType == 1 && !spsData.deltaPicOrderAlwaysZeroFlag) {
                if (!bitReader.hasMoreRbspData()) {
                    return;
                }
                deltaPicOrderCntZero = bitReader.readSignedExpGolomb();
                if (ppsData.bottomFieldPicOrderInFramePresentFlag && !fieldPicFlag) {
                    if (!bitReader.hasMoreRbspData()) {
                        return;
                    }
                    deltaPicOrderCntOne = bitReader.readSignedExpGolomb();
                }
            }

            // Stores a complete header in the slice being parsed; its valid flag makes it count in
            // differsFrom.
            previousSlice.setSliceHeader(spsData, nalRefIdc, sliceType, frameNum, ppsId, fieldPicFlag,
                    bottomFieldFlagPresent, bottomFieldFlag, idrPicFlag, idrPicId,
                    picOrderCntLsb, deltaPicOrderCntBottom, deltaPicOrderCntZero,
                    deltaPicOrderCntOne);
            sliceInProgress = false;
        }

        /**
         * Called as each NAL unit ends: it closes the open sample when the ended unit is an access
         * unit delimiter (type 9) or, with IDR parsing, starts a new picture, and returns whether
         * the open sample is random access.
         */
        public boolean maybeOutputSample(
                long discardPadding, int pesTimeUs, boolean isKeyframe, boolean isDependedOn) {
            if (nalUnitType == 9
                    || (idrEnabled && SliceHeader.isNewPicture(previousSlice, currentSlice))) {
                if (isKeyframe && sampleStarted) {
                    // The offset counts bytes written after the sample's end: example, nalPosition
                    // 1000, discardPadding 1050 and pesTimeUs 150 give 200.
                    outputSample(pesTimeUs + (int) (discardPadding - nalPosition));
                }
                // The unit that just ended starts the new sample.
                previousPosition = nalPosition;
                previousNalTimeUs = nalTimeUs;
                isRandomAccess = false;
                sampleStarted = true;
            }

            // With allowBFrames an intra slice type decides; otherwise the sticky random-access
            // flag from the stream does.
            boolean treatIFrameAsKeyframe =
                    allowBFrames ? previousSlice.isIntraSlice() : isDependedOn;

            // Example: an IDR slice (type 5) always marks the sample, and a type 1 slice marks it
            // only when treatIFrameAsKeyframe holds.
            isRandomAccess |=
                    nalUnitType == 5
                            || (treatIFrameAsKeyframe && nalUnitType == 1);
            return isRandomAccess;
        }

        /** Returns whether IDR parsing is enabled. */
        public boolean isIdrEnabled() {
            return idrEnabled;
        }

        /**
         * Samples stamped with the no-time value are skipped; flag 1 marks random access.
         */
        public final void outputSample(int offset) {
            if (previousNalTimeUs == -9223372036854775807L) {
                return;
            }

            int flags = isRandomAccess ? 1 : 0;
            // The sample spans from its first NAL unit to the start of the unit that closed it.
            int size = (int) (nalPosition - previousPosition);
            output.sampleMetadata(previousNalTimeUs, flags, size, offset, null);
        }

        /**
         * Slice header fields used to tell whether two slices belong to the same picture.
         */
        public static final class SliceHeader {
            /**
             * valid is set only by a full header; headerSet is also set by setSliceType, which is
             * all isIntraSlice needs.
             */
            public boolean valid;
            public boolean headerSet;
            @Nullable
            public NalUnitUtil.SpsData spsData;
            public int nalRefIdc;
            public int sliceType;
            public int frameNum;
            public int ppsId;
            public boolean fieldPicFlag;
            public boolean bottomFieldFlagPresent;
            public boolean bottomFieldFlag;
            public boolean idrPicFlag;
            public int idrPicId;
            public int picOrderCntLsb;
            public int deltaPicOrderCntBottom;
            public int deltaPicOrderCntZero;
            public int deltaPicOrderCntOne;

            public SliceHeader() {}

            public void reset() {
                headerSet = false;
                valid = false;
            }

            public void setSliceHeader(NalUnitUtil.SpsData spsData, int nalRefIdc, int sliceType, int frameNum, int ppsId,
                                       boolean fieldPicFlag, boolean bottomFieldFlagPresent, boolean bottomFieldFlag,
                                       boolean idrPicFlag, int idrPicId, int picOrderCntLsb, int deltaPicOrderCntBottom,
                                       int deltaPicOrderCntZero, int deltaPicOrderCntOne) {
                this.spsData = spsData;
                this.nalRefIdc = nalRefIdc;
                this.sliceType = sliceType;
                this.frameNum = frameNum;
                this.ppsId = ppsId;
                this.fieldPicFlag = fieldPicFlag;
                this.bottomFieldFlagPresent = bottomFieldFlagPresent;
                this.bottomFieldFlag = bottomFieldFlag;
                this.idrPicFlag = idrPicFlag;
                this.idrPicId = idrPicId;
                this.picOrderCntLsb = picOrderCntLsb;
                this.deltaPicOrderCntBottom = deltaPicOrderCntBottom;
                this.deltaPicOrderCntZero = deltaPicOrderCntZero;
                this.deltaPicOrderCntOne = deltaPicOrderCntOne;

                valid = true;
                headerSet = true;
            }

            public void setSliceType(int sliceType) {
                this.sliceType = sliceType;
                headerSet = true;
            }

            public boolean isIntraSlice() {
                return headerSet && (sliceType == 7 || sliceType == 2);
            }

            public static boolean isNewPicture(SliceHeader previous, SliceHeader current) {
                return previous.differsFrom(current);
            }

            /**
             * An unparsed header never starts a new picture, while a parsed one against an
             * unparsed one always does; otherwise any of the checks below being true marks a new
             * picture.
             */
            public final boolean differsFrom(SliceHeader other) {
                if (!valid) {
                    return false;
                }
                if (!other.valid) {
                    return true;
                }

                NalUnitUtil.SpsData sps = Assertions.checkNotNull(spsData);
                NalUnitUtil.SpsData otherSps = Assertions.checkNotNull(other.spsData);

                if (frameNum != other.frameNum
                        || ppsId != other.ppsId
                        || fieldPicFlag != other.fieldPicFlag) {
                    return true;
                }

                if (bottomFieldFlagPresent && other.bottomFieldFlagPresent && bottomFieldFlag != other.bottomFieldFlag) {
                    return true;
                }

                // A change in nal_ref_idc counts only when one of the two values is zero.
                if (nalRefIdc != other.nalRefIdc && (nalRefIdc == 0 || other.nalRefIdc == 0)) {
                    return true;
                }

                // Picture-order fields are compared only when both SPS use the same count type;
                // other combinations skip this check.
                if (sps.picOrderCountType == 0 && otherSps.picOrderCountType == 0) {
                    if (picOrderCntLsb != other.picOrderCntLsb
                            || deltaPicOrderCntBottom != other.deltaPicOrderCntBottom) {
                        return true;
                    }
                } else if (sps.picOrderCountType == 1 && otherSps.picOrderCountType == 1) {
                    if (deltaPicOrderCntZero != other.deltaPicOrderCntZero
                            || deltaPicOrderCntOne != other.deltaPicOrderCntOne) {
                        return true;
                    }
                }

                // A different IDR flag, or two IDR slices with different idr_pic_id, means a new
                // picture.
                if (idrPicFlag == other.idrPicFlag) {
                    if (idrPicFlag && idrPicId != other.idrPicId) {
                        return true;
                    }
                } else {
                    return true;
                }

                return false;
            }
        }
    }
}
