/*
 * Pairs a byte array with a length that the constructor never checks against it.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int length;

    public ByteChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
