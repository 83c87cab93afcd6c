/*
 * Reads and writes AC-4 sync frame headers around ExoPlayer buffers. writeSyncHeader puts a 7-byte
 * header in front of a frame. parseSyncFrame reads the header bits to get the total frame size and
 * the number of samples per frame, and parseSampleCount runs it on a ByteBuffer without moving the
 * buffer's position. parseFrameSize gets the same total size from raw bytes.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {
    private static final int AC41_SYNCWORD = 0xAC41;
    private static final int FRAME_HEADER_SIZE = 7;

    private static final int MAX_FRAME_SIZE = 0xFFFF;

    /**
     * Samples per frame, indexed by the 4-bit frame rate index; the 48 kHz path can add one sample
     * to some entries.
     */
    public static final int[] frameSampleCounts = {
            2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048
    };

    /**
     * Always writes the long form: sync 0xAC40, the 0xFFFF escape in the 16-bit size field, then
     * frameSize in 24 bits, giving 7 bytes; bits above 24 are dropped.
     */
    public static void writeSyncHeader(int frameSize, ParsableByteArray buffer) {
        buffer.reset(FRAME_HEADER_SIZE);
        byte[] data = buffer.getData();
        data[0] = (byte) 0xAC;
        data[1] = 0x40;
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFF;
        data[4] = (byte) ((frameSize >> 16) & 0xFF);
        data[5] = (byte) ((frameSize >> 8) & 0xFF);
        data[6] = (byte) (frameSize & 0xFF);
    }

    public static Format createAudioFormat(
            ParsableByteArray buffer, String trackId, String language, @Nullable DrmInitData drmInitData) {
        buffer.skipBytes(1);
        // Only bit 5 (mask 0x20) of the second byte is used: set gives 48000, clear gives 44100.
        int sampleRate = ((buffer.readUnsignedByte() & 0x20) >> 5) == 1 ? 48000 : 44100;
        return new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/ac4")
                .setChannelCount(2)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    public static int parseSampleCount(ByteBuffer data) {
        int dataPos = data.position();
        byte[] bytes = new byte[16];
        // Throws BufferUnderflowException if fewer than 16 bytes remain; the position is put back
        // afterwards so callers see the buffer unchanged.
        data.get(bytes);
        ((Buffer) data).position(dataPos);
        ParsableBitArray bitArray = new ParsableBitArray(bytes);
        return parseSyncFrame(bitArray).sampleCount;
    }

    public static SyncFrame parseSyncFrame(ParsableBitArray data) {
        int frameSize = 4;

        // 读16位的syncword
        int syncWord = data.readBits(16);

        // 读16位的帧大小字段
        int frameCount = data.readBits(16);

        // 字段为0xffff时，实际大小在后续24位中，头部为7字节
        if (frameCount == 0xFFFF) {
            frameCount = data.readBits(24);
            frameSize += 3;
        }

        // 0xAC41 时帧大小再加2字节
        if (syncWord == AC41_SYNCWORD) {
            frameSize += 2;
        }
        // Example: sync 0xAC41 with size field 0xFFFF and a 24-bit value of 70000 gives 4 + 3 + 2
        // + 70000 = 70009 bytes.
        frameSize += frameCount;

        // DeltaFrameCounterFlag
        int deltaFrameCounter = data.readBits(2);
        if (deltaFrameCounter == 3) {
            deltaFrameCounter += readVariableBits(data, 2);
        }

        // BitstreamVersion
        int bitstreamVersion = data.readBits(10);

        // ShortProgramID
        if (data.readBit()) {
            // The two extra bits are skipped only when the 3-bit value is nonzero, which keeps the
            // following fields aligned.
            if (data.readBits(3) > 0) {
                data.skipBits(2);
            }
        }

        // Fs Index
        int sampleRate = data.readBit() ? 48000 : 44100;

        // Framerate Index
        int frameRateIndex = data.readBits(4);
        // sampleCount
        int sampleCount = 0;
        // At 44.1 kHz only index 13 gives a count (2048), and 48 kHz indexes 14 and 15 are outside
        // the table; in both cases sampleCount stays 0.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = frameSampleCounts[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < frameSampleCounts.length) {
            sampleCount = frameSampleCounts[frameRateIndex];
            // The remainder of bitstreamVersion divided by 5 picks the indexes that get one extra
            // sample; for example, version 4 with index 3 gives 1601 + 1 = 1602, and remainder 0
            // adds nothing.
            switch (bitstreamVersion % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount += 1;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount += 1;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount += 1;
                    }
                    break;
            }
        }

        return new SyncFrame(deltaFrameCounter, 2, sampleRate, frameSize, sampleCount);
    }

    /**
     * Returns -1 when fewer than 7 bytes are given, even for the short form. Example: bytes 2 and
     * 3 equal to 0x0200 give 512 + 4 = 516, plus 2 for 0xAC41, so 518.
     */
    public static int parseFrameSize(byte[] data, int syncword) {
        if (data.length < FRAME_HEADER_SIZE) {
            return -1;
        }
        // Read 16-bit field
        int frameSize = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);

        int headerSize = 4;
        if (frameSize == MAX_FRAME_SIZE) {
            frameSize = ((data[4] & 0xFF) << 16) | ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);

            headerSize = 7;
        }
        frameSize += headerSize;
        if (syncword == AC41_SYNCWORD) {
            frameSize += 2;
        }

        return frameSize;
    }

    /**
     * After each group, a set continuation bit adds 1 and shifts left by bits. With bits 2,
     * reading 01, 1, 10, 0 gives ((1 + 1) << 2) + 2 = 10.
     */
    public static int readVariableBits(ParsableBitArray data, int bits) {
        int value = 0;
        while (true) {
            value += data.readBits(bits);
            if (!data.readBit()) {
                break;
            }
            value += 1;
            value <<= bits;
        }
        return value;
    }

    public static final class SyncFrame {

        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        public SyncFrame(
                int bitstreamVersion, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }

    }

}
