/*
 * Reads table entry entryIdx as two 4-byte offsets in the header's byte order. For entry 3 at pos
 * 100, start is read at 124 and end at 128.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetPairReader extends EntryBase {
    public OffsetPairReader(RandomAccessReader reader, FileHeader header, long pos, int entryIdx)
            throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long entryPos = pos + entryIdx * 8;
        start = reader.readOffset(buffer, entryPos);
        end = reader.readOffset(buffer, entryPos + 4);
    }
}
