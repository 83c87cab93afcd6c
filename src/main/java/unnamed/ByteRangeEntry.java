/*
 * Reads one start/end pair of 64-bit values from a table of fixed 16-byte records, in the byte
 * order the header gives.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteRangeEntry extends EntryBase {
    public ByteRangeEntry(RandomAccessReader reader, FileHeader hdr, long offset, int entry) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(hdr.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Record n starts at offset + n*16; e.g. entry 2 reads start at offset+32 and end at
        // offset+40.
        start = reader.readLong(bb, (entry * 8 * 2) + offset);
        end = reader.readLong(bb, ((long) 8) + ((entry * 8 * 2) + offset));
    }
}
