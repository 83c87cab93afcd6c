package unnamed;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

/** Allows a source to be read using the {@link InputStream} API. */
public final class LazyOpenInputStream extends InputStream {

  public final DataSource source;
  public final DataSpec target;
  public final byte[] singleByteBuffer;

  public boolean opened = false;
  public boolean closed = false;
  public long bytesRead;

  /**
   * Create a new {@code LazyOpenInputStream}.
   *
   * @param source The underlying source to read from.
   * @param target The target from which bytes should be read.
   */
  public LazyOpenInputStream(DataSource source, DataSpec target) {
    this.source = source;
    this.target = target;
    singleByteBuffer = new byte[1];
  }

  /**
   * The source is opened on the first read, not in the constructor.
   */
  public final void ensureOpened() throws IOException {
    if (!opened) {
      source.open(target);
      opened = true;
    }
  }

  @Override
  public void close() throws IOException {
    // Repeated calls close the source only once.
    if (!closed) {
      source.close();
      closed = true;
    }
  }

  @Override
  public int read() throws IOException {
    // Masking gives 0..255, so a 0xFF byte is not confused with end of stream.
    return read(singleByteBuffer) != -1 ? (int) singleByteBuffer[0] & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Reading after close fails this check.
    Assertions.checkState(!closed);
    ensureOpened();
    int bytesRead = source.read(buffer, offset, length);
    if (bytesRead == -1) {
      return -1;
    }
    // Running total of bytes delivered; end of stream adds nothing.
    this.bytesRead += bytesRead;
    return bytesRead;
  }
}
