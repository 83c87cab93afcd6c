/*
 * Reads variable-length integers whose byte count is marked by the first set bit of the first
 * byte. readState remembers that the first byte was already taken, so a later call resumes with
 * the remaining bytes if reading them did not finish.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public class VarintReader {
    /**
     * Mask i tests bit 7-i of the first byte, and the first mask that matches gives a length of
     * i+1 bytes.
     */
    public static final long[] VARINT_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer = new byte[8];
    public int length;
    public int readState;

    public static long parseVarint(byte[] masked, int length, boolean removeLength) {
        long value = (long)masked[0] & 255L;
        if (removeLength) {
            // With removeLength the marker bit is cleared: bytes 0x40 0x02 give length 2 and value
            // 2, and 0x81 gives 1. Without it the values are 0x4002 and 0x81.
            value &= ~VARINT_MASKS[length - 1];
        }

        for(int i = 1; i < length; ++i) {
            value = value << 8 | (long)masked[i] & 255L;
        }

        return value;
    }

    public static int getVarintLength(int firstByte) {
        // A zero first byte matches no mask and keeps -1, which readVarint rejects by throwing.
        int length = -1;

        for(int i = 0; i < VARINT_MASKS.length; ++i) {
            if ((VARINT_MASKS[i] & (long)firstByte) != 0L) {
                length = i + 1;
                break;
            }
        }

        return length;
    }

    public VarintReader() {
    }

    public void reset() {
        this.readState = 0;
        this.length = 0;
    }

    public int getLength() {
        return this.length;
    }

    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLength, int maxLength) throws IOException {
        if (this.readState == 0) {
            if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
                // -1 means the input ended before any byte was read.
                return -1L;
            }

            this.length = getVarintLength(this.buffer[0] & 255);
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            this.readState = 1;
        }

        // A length above maxLength returns -2 and resets the state without reading the remaining
        // bytes.
        if (this.length > maxLength) {
            this.readState = 0;
            return -2L;
        } else {
            if (this.length != 1) {
                input.readFully(this.buffer, 1, this.length - 1);
            }

            this.readState = 0;
            return parseVarint(this.buffer, this.length, removeLength);
        }
    }
}
