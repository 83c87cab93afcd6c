/*
 * Supplies the byte-array details a Pool4 needs: an array's length as its size, creation of new
 * arrays, an element size of one byte and its tag.
 */
package unnamed;

public final class ByteArrayPool implements Pool4<byte[]> {

    @Override
    public int getSize(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
