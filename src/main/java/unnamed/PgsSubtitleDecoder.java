/*
 * Decodes bitmap subtitle samples into ExoPlayer cues. decode points the shared buffer at the
 * sample and inflates it first when it looks compressed. It then reads segments of a one-byte type
 * and a two-byte length until fewer than three bytes remain. Palette, object and window segments
 * fill a PgsDecodeState, and an end segment turns that state into a bitmap Cue and clears it. The
 * buffers, state and Inflater are fields reused across calls, so one decoder instance cannot
 * decode two samples at once.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends BaseSubtitleDecoder {

    private static final int SECTION_TYPE_PALETTE = 0x14;
    private static final int SECTION_TYPE_BITMAP_PICTURE = 0x15;
    private static final int SECTION_TYPE_IDENTIFIER = 0x16;
    private static final int SECTION_TYPE_END = 0x80;

    /**
     * Holds the sample being decoded; after a successful inflation it holds the inflated bytes
     * instead.
     */
    public final ParsableByteArray buffer;
    public final ParsableByteArray inflatedBuffer;
    public final PgsDecodeState state;
    @Nullable
    public Inflater inflater;

    /**
     * @see BaseSubtitleDecoder#BaseSubtitleDecoder(String)
     */
    public PgsSubtitleDecoder() {
        super("PgsDecoder");
        buffer = new ParsableByteArray();
        inflatedBuffer = new ParsableByteArray();
        state = new PgsDecodeState();
    }

    @Nullable
    public static Cue readSegment(ParsableByteArray buffer, PgsDecodeState state) {
        // Every segment starts with a 3-byte header: one type byte and an unsigned 16-bit payload
        // length. For example, 0x14 0x00 0x0C announces a 12-byte palette payload.
        int limit = buffer.limit();
        int sectionType = buffer.readUnsignedByte();
        int segmentLength = buffer.readUnsignedShort();

        int nextSectionPosition = buffer.getPosition() + segmentLength;
        // A payload claiming to run past the end moves the position to the limit, which stops
        // decode's loop with no further segments read.
        if (nextSectionPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }

        // Only an end segment yields a cue; the other types only update the state.
        Cue result = null;
        switch (sectionType) {
            case SECTION_TYPE_PALETTE:
                PgsDecodeState.readPaletteSegment(state, buffer, segmentLength);
                break;
            case SECTION_TYPE_BITMAP_PICTURE:
                PgsDecodeState.readObjectSegment(state, buffer, segmentLength);
                break;
            case SECTION_TYPE_IDENTIFIER:
                PgsDecodeState.readWindowSegment(state, buffer, segmentLength);
                break;
            case SECTION_TYPE_END:
                result = state.buildBitmap();
                state.reset();
                break;
            default:
                // Unknown segment types are skipped whole by the position reset below.
                break;
        }

        // Make sure we always consume the whole segment.
        buffer.setPosition(nextSectionPosition);
        return result;
    }

    @Override
    public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        buffer.reset(data, size);
        inflateIfCompressed(buffer);
        // The state is cleared for each sample, so a palette, window or object from an earlier
        // sample never reaches this sample's bitmap.
        state.reset();
        List<Cue> subtitleCues = new ArrayList<>();
        // Three bytes is the size of a segment header, so a shorter tail is dropped.
        for (; buffer.bytesLeft() >= 3; ) {
            Cue cue = readSegment(buffer, state);
            if (cue != null) {
                subtitleCues.add(cue);
            }
        }
        return new PgsSubtitle(Collections.unmodifiableList(subtitleCues));
    }

    public final void inflateIfCompressed(ParsableByteArray data) {
        // Inflation is tried only when the first unread byte is 0x78. If TraceConfig.inflate
        // reports failure, the buffer is left as it was and parsed as raw segments.
        if (data.bytesLeft() > 0 && data.peekUnsignedByte() == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            if (TraceConfig.inflate(data, inflatedBuffer, inflater)) {
                data.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
            }
            // else assume data is not compressed.
        }
    }

    /**
     * Collects the parts of one display set between end segments: the video size and window origin
     * from a window segment, a palette, and run-length pixel data with the bitmap size from object
     * segments.
     */
    public static final class PgsDecodeState {

        public final ParsableByteArray objectBuffer;
        /**
         * Holds 256 ARGB entries indexed by the unsigned palette byte. Entries not set by the
         * latest palette segment are 0, which is fully transparent.
         */
        public final int[] palette;
        public boolean hasPalette;

        public int videoWidth;
        public int videoHeight;
        public int windowX;
        public int windowY;
        public int bitmapWidth;
        public int bitmapHeight;

        public PgsDecodeState() {
            objectBuffer = new ParsableByteArray();
            palette = new int[256];
        }

        public static void readPaletteSegment(PgsDecodeState data, ParsableByteArray buffer, int segmentLength) {
            data.parsePalette(buffer, segmentLength);
        }

        public static void readObjectSegment(PgsDecodeState data, ParsableByteArray buffer, int segmentLength) {
            data.parseObjectData(buffer, segmentLength);
        }

        public static void readWindowSegment(PgsDecodeState data, ParsableByteArray buffer, int segmentLength) {
            data.parseWindowInfo(buffer, segmentLength);
        }

        @Nullable
        public Cue buildBitmap() {
            // A cue is built only once a window, a palette and a non-empty, completely received
            // object exist. An object still missing fragments has its position short of its limit
            // and is rejected.
            if (this.videoWidth == 0 || this.videoHeight == 0 || this.bitmapWidth == 0
                    || this.bitmapHeight == 0 || objectBuffer.limit() == 0
                    || objectBuffer.getPosition() != objectBuffer.limit() || !hasPalette) {
                return null;
            }

            long pixelCount = (long) bitmapWidth * bitmapHeight;
            // One run code covers at most ((0x3F << 8) | 0xFF) = 0x3FFF pixels. A bitmap larger
            // than the object byte count times 0x3FFF therefore cannot be filled, so it is
            // rejected before the pixel array is allocated.
            if (pixelCount > Integer.MAX_VALUE || pixelCount > (long) objectBuffer.limit() * 0x3FFF) {
                return null;
            }

            // The fragment copies left the position at the end, so it is rewound before decoding.
            objectBuffer.setPosition(0);
            int[] argbBitmapData = new int[(int) pixelCount];
            int argbBitmapDataIndex = 0;
            while (argbBitmapDataIndex < argbBitmapData.length) {
                // A non-zero byte is one pixel of that palette colour; a zero byte starts a run
                // code.
                int colorIndex = objectBuffer.readUnsignedByte();
                if (colorIndex != 0) {
                    argbBitmapData[argbBitmapDataIndex++] = palette[colorIndex];
                } else {
                    int switchBits = objectBuffer.readUnsignedByte();
                    // switchBits 0 ends a line and writes nothing, since rows are laid out back to
                    // back in the array.
                    if (switchBits != 0) {
                        // Bit 0x40 selects a 14-bit length that uses the next byte, and bit 0x80
                        // reads a palette index, otherwise the colour is 0. For example, 00 85 07
                        // writes 5 pixels of palette[7], and 00 45 10 writes 0x510 = 1296
                        // transparent pixels.
                        int runLength = (switchBits & 0x40) == 0 ? (switchBits & 0x3F) :
                                ((switchBits & 0x3F) << 8) | objectBuffer.readUnsignedByte();
                        int color = (switchBits & 0x80) == 0 ? 0 :
                                palette[objectBuffer.readUnsignedByte()];
                        // Runs are clipped at the end of the array, so a run that overshoots the
                        // bitmap cannot write past it.
                        int runEnd = Math.min(argbBitmapDataIndex + runLength, argbBitmapData.length);
                        Arrays.fill(argbBitmapData, argbBitmapDataIndex, runEnd, color);
                        argbBitmapDataIndex = runEnd;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            Cue.Builder cue = new Cue.Builder();
            cue.setBitmap(bitmap);
            // Position and size are fractions of the video, anchored at the cue's start edge and
            // top line. For example, windowX 480 on a 1920-wide video gives a position of 0.25.
            cue.setPosition((float) windowX / videoWidth);
            cue.setPositionAnchor(0);
            cue.setLine((float) windowY / videoHeight, 0);
            cue.setLineAnchor(0);
            cue.setWidth((float) bitmapWidth / videoWidth);
            cue.setHeight((float) bitmapHeight / videoHeight);
            return cue.build();
        }

        /**
         * Reads one fragment of an object: the first fragment sizes objectBuffer, and later
         * fragments append to it until it is full.
         */
        public final void parseObjectData(ParsableByteArray buffer, int sectionLength) {
            if (sectionLength < 4) {
                return;
            }
            // The three skipped bytes come before the flag byte, whose top bit marks the first
            // fragment; these four bytes are taken off sectionLength.
            buffer.skipBytes(3);

            boolean isBufferFirstSequenceFragment = (buffer.readUnsignedByte() & 0x80) != 0;
            sectionLength -= 4;
            if (isBufferFirstSequenceFragment) {
                if (sectionLength < 7) {
                    return;
                }

                // The 24-bit length includes the 4 bytes of width and height, so the pixel data is
                // 4 bytes shorter; a length of 1004 reserves 1000 bytes.
                int sequenceLength = buffer.readUnsignedInt24();
                if (sequenceLength < 4) {
                    return;
                }

                bitmapWidth = buffer.readUnsignedShort();
                bitmapHeight = buffer.readUnsignedShort();

                sequenceLength -= 4;
                objectBuffer.reset(sequenceLength);
                sectionLength -= 7;
            }

            int position = objectBuffer.getPosition();
            int limit = objectBuffer.limit();
            // The copy takes at most what the section holds and what objectBuffer still lacks, so
            // extra bytes are ignored; readSegment then moves past the rest of the segment.
            if (position < limit && sectionLength > 0) {
                int bytesToRead = Math.min(sectionLength, limit - position);
                buffer.readBytes(objectBuffer.getData(), position, bytesToRead);
                objectBuffer.setPosition(position + bytesToRead);
            }
        }

        public final void parseWindowInfo(ParsableByteArray buffer, int segmentLength) {
            // The 19 bytes cover the fields read: two 16-bit video dimensions, 11 skipped bytes,
            // then two 16-bit window coordinates.
            if (segmentLength < 19) {
                return;
            }

            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);

            windowX = buffer.readUnsignedShort();
            windowY = buffer.readUnsignedShort();
        }

        public final void parsePalette(ParsableByteArray buffer, int segmentLength) {
            // The payload is 2 header bytes followed by 5-byte entries, so valid lengths leave a
            // remainder of 2; 12 bytes give 12 / 5 = 2 entries. Any other length leaves the
            // palette unchanged.
            if (segmentLength % 5 != 2) {
                return;
            }

            buffer.skipBytes(2);

            // The whole palette is cleared before loading, so indexes missing from this segment
            // become transparent.
            Arrays.fill(palette, 0);
            int entryCount = segmentLength / 5;
            for (int i = 0; i < entryCount; i++) {
                int paletteIndex = buffer.readUnsignedByte();
                int y = buffer.readUnsignedByte();
                int cr = buffer.readUnsignedByte();
                int cb = buffer.readUnsignedByte();
                int a = buffer.readUnsignedByte();
                // Each entry holds an index, Y, Cr, Cb and alpha. The standard YCbCr-to-RGB
                // factors are applied and each channel is clamped to 0..255, so Y 128 with Cr and
                // Cb at 128 gives grey 128, 128, 128.
                int r = TraceConfig.clamp((int) (y + (1.402 * (cr - 128))), 0, 255);
                int g = TraceConfig.clamp((int) (y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128))), 0, 255);
                int b = TraceConfig.clamp((int) (y + (1.772 * (cb - 128))), 0, 255);
                palette[paletteIndex] = (a << 24) | (r << 16) | (g << 8) | b;
            }
            hasPalette = true;
        }

        /**
         * Setting objectBuffer's limit to 0 makes buildBitmap reject the object until a new first
         * fragment arrives.
         */
        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            objectBuffer.setLimit(0);
            hasPalette = false;
        }

    }

}
