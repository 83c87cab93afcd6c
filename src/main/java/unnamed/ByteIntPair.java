/*
 * Immutable pair of a byte type tag and an int count.
 */
package unnamed;

public final class ByteIntPair {
    public final byte type;
    public final int count;

    public ByteIntPair(byte type, int count) {
        this.type = type;
        this.count = count;
    }
}
