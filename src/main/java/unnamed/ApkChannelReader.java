/*
 * Reads a JSON map from one id-value pair inside the APK Signing Block and splits it into the
 * channel and the remaining entries. readBlock finds the zip end-of-central-directory record,
 * takes the central directory offset from it, checks the signing block footer just before that
 * offset, then walks the block's length-prefixed pairs. read parses the value as JSON. Any missing
 * structure, bad size or exception gives null instead of throwing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the channel written into the APK Signing Block (id 0x71777777, a JSON map with a "channel"
 * key) by the packaging tool. An APK without it has no channel.
 */
public final class ApkChannelReader {

    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final int EOCD_MIN_SIZE = 22;

    private ApkChannelReader() {
    }

    public static ValueWrapper read(File apkFile) {
        // Null and non-regular files return null before any IO.
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        // try-with-resources closes the file on every path, including the early returns.
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            String json = readBlock(file, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            Map<String, String> map = JsonMapper.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            if (map == null) {
                return null;
            }
            // The parsed map is copied before the channel is removed, so only the copy is changed.
            Map<String, String> extra = new HashMap<>(map);
            // The channel leaves the copy and the rest becomes the extras; a map without "channel"
            // gives a null channel with all entries as extras.
            String channel = extra.remove("channel");
            return new ValueWrapper(channel, extra);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(RandomAccessFile file, int id) throws Exception {
        long length = file.length();
        // A file shorter than a minimal end record cannot hold one.
        if (length < EOCD_MIN_SIZE) {
            return null;
        }
        // End of central directory: the last record starting with 0x06054b50 (no comment search
        // beyond 64 KiB).
        long eocd = -1;
        // The zip comment is at most 0xFFFF bytes long, and the search never goes before the file
        // start; a 100-byte file allows comments of 0 to 78 bytes.
        long maxComment = Math.min(length - EOCD_MIN_SIZE, 0xFFFF);
        for (long comment = 0; comment <= maxComment; comment++) {
            // The search starts where the record would be with no comment and moves back one byte
            // at a time, so the last match in the file wins.
            long pos = length - EOCD_MIN_SIZE - comment;
            file.seek(pos);
            // Zip fields are little-endian while RandomAccessFile reads big-endian, so the bytes
            // are reversed.
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        file.seek(eocd + 16);
        // The offset sits at byte 16 of the end record; the mask reads it as unsigned 32-bit.
        long centralDirOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
        if (centralDirOffset < 32) {
            return null;
        }
        // Footer of the signing block: size (8 bytes) and magic (16 bytes) just before the
        // central directory.
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        // The footer is the 24 bytes right before the central directory.
        file.seek(centralDirOffset - 24);
        file.readFully(footer.array());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        // The stored size counts everything after the leading 8-byte size field, so the whole
        // block is blockSize + 8 bytes.
        long blockSize = footer.getLong(0);
        // The upper bound keeps blockSize + 8 within an int for the buffer allocation.
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8) {
            return null;
        }
        // For example, a central directory at 1000 and a size of 200 give a start of 792 and a
        // 208-byte buffer.
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockStart < 0) {
            return null;
        }
        ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(blockStart);
        file.readFully(block.array());
        // Pairs of (8-byte length, 4-byte id, value) between the leading size and the footer.
        int pos = 8;
        // Pairs end where the footer begins, 24 bytes before the buffer end.
        int end = block.capacity() - 24;
        while (pos + 12 <= end) {
            long pairLength = block.getLong(pos);
            // One malformed pair stops the whole walk with null instead of skipping ahead.
            if (pairLength < 4 || pos + 8 + pairLength > end) {
                return null;
            }
            int pairId = block.getInt(pos + 8);
            if (pairId == id) {
                // The value follows the 4-byte id, so it is pairLength - 4 bytes long.
                return new String(block.array(), pos + 12, (int) pairLength - 4, Charset.forName("UTF-8"));
            }
            // The next pair starts after its 8-byte length field and pairLength bytes.
            pos += 8 + (int) pairLength;
        }
        return null;
    }
}
