/*
 * Provides a factory for an iterator that walks a byte array from index 0 and checks each byte
 * with UnsignedByte.validate before returning it.
 */
package unnamed;

import java.util.Collection;
import java.util.NoSuchElementException;

public final class UnsignedByteCollection implements Collection<UnsignedByte> {
  /** Creates a new iterator over the given array. */
  public static UnsignedByteIterator fromArray(byte[] array) {
    return new ByteArrayIterator(array);
  }

  public static final class ByteArrayIterator extends UnsignedByteIterator {
    public final byte[] bytes;
    public int index;

    public ByteArrayIterator(byte[] array) {
      this.bytes = array;
    }

    @Override
    public boolean hasNext() {
      return index < bytes.length;
    }

    @Override
    public byte nextUnsignedByte() {
      // Reading past the end throws NoSuchElementException, with the reached index as its message.
      if (index >= bytes.length) {
        throw new NoSuchElementException(String.valueOf(index));
      }
      byte nextByte = bytes[index++];
      UnsignedByte.validate(nextByte);
      return nextByte;
    }
  }
}
