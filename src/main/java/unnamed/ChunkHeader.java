/*
 * Pairs a chunk type byte with a length. It is built either directly or from a decoded
 * ByteIntPair's type and count.
 */
package unnamed;

public final class ChunkHeader {

    public final byte type;
    public final int length;

    public ChunkHeader(byte type, int length) {
        this.type = type;
        this.length = length;
    }

    public ChunkHeader(ByteIntPair decoded) {
        this(decoded.type, decoded.count);
    }
}
