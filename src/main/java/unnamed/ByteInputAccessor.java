/*
 * Reads bytes one at a time from a byte array that can be topped up from an InputStream, so a
 * caller can sniff the start of the input and then rewind. nextByte calls hasMoreBytes to refill,
 * and the two share position and bufferedEnd. reset moves position back to bufferedStart without
 * dropping anything, so bytes already pulled from the stream can be read again. Reading stops for
 * good once the buffer is full.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface ByteInputAccessor {
  byte nextByte() throws IOException;

  boolean hasMoreBytes() throws IOException;

  /**
   * position is the read position, bufferedEnd the end of valid data and bufferedStart the mark
   * that reset() returns to; stream reads only fill the buffer's free space and never grow it.
   */
  class StreamAccessor implements ByteInputAccessor {
    public final InputStream input;
    public final byte[] buffer;
    public final int bufferedStart;
    public int position;
    public int bufferedEnd;

    /**
     * Stream mode starts with an empty buffer at index 0, so the first hasMoreBytes call reads
     * from input.
     */
    public StreamAccessor(InputStream input, byte[] buffer) {
      this.input = input;
      this.buffer = buffer;
      bufferedStart = 0;
      position = 0;
      bufferedEnd = 0;
    }

    /**
     * In array-only mode input is null, so hasMoreBytes never refills and reading ends at
     * bufferedEnd.
     */
    public StreamAccessor(byte[] buffer, int initialPosition, int initialLimit) {
      this.input = null;
      this.buffer = buffer;
      this.position = initialPosition;
      this.bufferedStart = initialPosition;
      // The limit is relative, so position 4 with limit 10 gives bufferedEnd = 14.
      this.bufferedEnd = initialPosition + initialLimit;
    }

    @Override
    public byte nextByte() throws IOException {
      // Past the data it tries one refill, and throws EOFException if nothing more can be read.
      if (position >= bufferedEnd && !hasMoreBytes()) {
        throw new EOFException(
                "Failed auto-detect: could not read more than " + position + " bytes"
                        + " (max buffer size: " + buffer.length + ")"
        );
      }
      return buffer[position++];
    }

    @Override
    public boolean hasMoreBytes() throws IOException {
      if (position < bufferedEnd) {
        return true;
      }
      if (input == null) {
        return false;
      }
      // Here position equals bufferedEnd, so free space is counted from there: a 16-byte buffer
      // holding 10 bytes reads at most 6 more.
      int space = buffer.length - position;
      // A full buffer counts as exhausted even if the stream has more.
      if (space < 1) {
        return false;
      }
      // One read may return fewer bytes than space, which is enough because each call needs only
      // one more byte; -1 at end of stream and 0 both count as no more.
      int read = input.read(buffer, position, space);
      if (read <= 0) {
        return false;
      }
      bufferedEnd += read;
      return true;
    }

    public void reset() {
      position = bufferedStart;
    }
  }
}
