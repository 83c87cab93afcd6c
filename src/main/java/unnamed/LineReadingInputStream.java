package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base class to wrap an {@link InputStream} and has support for reading "lines". Just implement
 * {@link #read()}.
 */
public abstract class LineReadingInputStream extends InputStream {
  /**
   * Reads a line from stream and returns the number of bytes read. Stores the line in dst starting
   * at offset dstOffset and reading at most len bytes. Terminates if it encounters a line break
   * ('\n'). Returns -1 if no bytes could be read before reaching the end of the stream. Returns 0
   * if len is 0 or less. Only reads one line at most - so may not fill buffer.
   */
  public int readLine(byte[] dst, int dstOffset, int len) throws IOException {
    // A zero or negative length reads nothing and cannot signal end of stream.
    if (len <= 0) {
      return 0;
    }

    int numRead = 0;
    for (; ; ) {
      int b = read();
      if (b == -1) {
        break;
      }
      // No bounds check: dst must hold dstOffset+len bytes or this throws.
      dst[dstOffset++] = (byte) b;
      numRead += 1;
      // The newline is kept in dst and counted; a line longer than len is split across calls.
      if (b == '\n' || numRead == len) {
        break;
      }
    }

    // -1 only when end of stream came before any byte; a final line with no newline still returns
    // its length.
    return numRead > 0 ? numRead : -1;
  }
}
