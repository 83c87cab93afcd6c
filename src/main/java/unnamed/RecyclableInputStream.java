package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * InputStream implementation that wraps another InputStream and maintains an exception that occurred in the underlying
 * stream to allow detailed error reporting.
 */
public final class RecyclableInputStream extends InputStream {

  /**
   * Every access to the pool must synchronize on it.
   */
  @GuardedBy("POOL")
  public static final Queue<RecyclableInputStream> POOL = Util.createQueue(0);

  public InputStream stream;
  public IOException e;

  /**
   * Returns a new instance of {@link RecyclableInputStream}.
   *
   * @param wrapped the underlying {@link InputStream}.
   * @return a new instance of {@link RecyclableInputStream}.
   */
  @NonNull
  public static RecyclableInputStream obtain(@NonNull InputStream wrapped) {
    // Polled under the lock; building a new instance when the pool is empty is done outside it.
    RecyclableInputStream recyclable;
    synchronized (POOL) {
      recyclable = POOL.poll();
    }
    if (recyclable == null) {
      recyclable = new RecyclableInputStream();
    }
    recyclable.setStream(wrapped);
    return recyclable;
  }

  /**
   * Returns the exception in the underlying input stream, if any.
   */
  @Nullable
  public IOException getException() {
    return this.e;
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  /**
   * Recycles the current instance.
   */
  public void release() {
    // Clearing both fields stops a pooled object from keeping the old stream and error; a released
    // instance must not be used again, as its stream is now null.
    e = null;
    stream = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public void close() throws IOException {
    // Closing does not return the instance to the pool; release must be called separately.
    stream.close();
  }


  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException ex) {
      // The error is kept for getException before being rethrown, so the caller still sees it.
      e = ex;
      throw ex;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException ex) {
      e = ex;
      throw ex;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException ex) {
      e = ex;
      throw ex;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException ex) {
      e = ex;
      throw ex;
    }
  }

  public void setStream(@NonNull InputStream wrapped) {
    stream = wrapped;
  }
}
