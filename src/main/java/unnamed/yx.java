package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public interface yx {
  byte a() throws IOException;

  boolean b() throws IOException;

  /**
   * e is the read position, d the end of valid data and c the mark that c() returns to; stream
   * reads only fill the buffer's free space and never grow it.
   */
  class a implements yx {
    public final InputStream a;
    public final byte[] b;
    public final int c;
    public int e;
    public int d;

    public a(InputStream input, byte[] buffer) {
      this.a = input;
      this.b = buffer;
      c = 0;
      e = 0;
      d = 0;
    }

    public a(byte[] buffer, int initialPosition, int initialLimit) {
      this.a = null;
      this.b = buffer;
      this.e = initialPosition;
      this.c = initialPosition;
      // The limit is relative, so position 4 with limit 10 gives d = 14.
      this.d = initialPosition + initialLimit;
    }

    @Override
    public byte a() throws IOException {
      // Past the data it tries one refill, and throws EOFException if nothing more can be read.
      if (e >= d && !b()) {
        throw new EOFException(
                "Failed auto-detect: could not read more than " + e + " bytes"
                        + " (max buffer size: " + b.length + ")"
        );
      }
      return b[e++];
    }

    @Override
    public boolean b() throws IOException {
      if (e < d) {
        return true;
      }
      if (a == null) {
        return false;
      }
      int space = b.length - e;
      // A full buffer counts as exhausted even if the stream has more.
      if (space < 1) {
        return false;
      }
      int read = a.read(b, e, space);
      if (read <= 0) {
        return false;
      }
      d += read;
      return true;
    }

    public void c() {
      e = c;
    }
  }
}
