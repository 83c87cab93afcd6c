/*
 * Combines four bytes into an int, most significant byte first.
 */
package unnamed;

/**
 * Reads numbers packed in byte arrays (big-endian).
 */
public class ByteUtils {

    public static int readInt(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension, so bytes 01 02 03 04 give 0x01020304.
        return ((data[offset] & 0xFF) << 24)
                | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8)
                | (data[offset + 3] & 0xFF);
    }
}
