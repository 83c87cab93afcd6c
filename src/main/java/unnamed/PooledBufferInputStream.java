/*
 * Wraps an InputStream so bytes already held in a pooled buffer are served first, then reads fall
 * through to the source. When the buffered region is used up, or on close, the buffer is handed
 * back to the IOContext once and the field is cleared. From then on every method delegates to the
 * source. Mark and reset only reach the source after that point.
 */
package unnamed;

import com.fasterxml.jackson.core.io.IOContext;

import java.io.IOException;
import java.io.InputStream;

public final class PooledBufferInputStream extends InputStream {
    public final IOContext bufferPool;
    public final InputStream source;
    public byte[] buffer;
    /**
     * Exclusive end index into buffer, not a length, since the available byte count is limit minus
     * position.
     */
    public final int limit;
    public int position;

    public PooledBufferInputStream(IOContext bufferPool, InputStream source, byte[] buffer, int start, int count) {
        this.bufferPool = bufferPool;
        this.source = source;
        this.buffer = buffer;
        this.position = start;
        this.limit = count;
    }

    public final void releaseBuffer() {
        if (buffer != null) {
            byte[] releasingBuffer = buffer;
            // The field is cleared before release, so a second call from close or a later read
            // cannot release the same array twice.
            buffer = null;
            if (bufferPool != null) {
                bufferPool.releaseReadIOBuffer(releasingBuffer);
            }
        }
    }

    @Override
    public int available() throws IOException {
        if (buffer != null) {
            return limit - position;
        }
        return source.available();
    }

    @Override
    public void close() throws IOException {
        releaseBuffer();
        source.close();
    }

    @Override
    public void mark(int readLimit) {
        // mark is not supported in buffered mode
        if (buffer == null) {
            source.mark(readLimit);
        }
    }

    @Override
    public boolean markSupported() {
        // mark is not supported in buffered mode
        return buffer == null && source.markSupported();
    }

    @Override
    public int read() throws IOException {
        if (buffer != null) {
            // The mask turns the signed byte into the 0 to 255 range that InputStream.read must
            // return.
            int value = buffer[position++] & 0xff;
            if (position >= limit) {
                releaseBuffer();
            }
            return value;
        }
        return source.read();
    }

    @Override
    public void reset() throws IOException {
        if (buffer == null) {
            source.reset();
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = 0;
        if (buffer != null) {
            long available = (limit - position);
            if (available > byteCount) {
                // With 10 bytes buffered, skip(4) only moves position ahead. skip(25) releases the
                // buffer, counts 10 and asks the source to skip 15.
                position += (int) byteCount;
                return byteCount;
            }
            releaseBuffer();
            skipped += available;
            byteCount -= available;
        }
        if (byteCount > 0) {
            skipped += source.skip(byteCount);
        }
        return skipped;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        if (buffer != null) {
            int available = (limit - position);
            // A single read never spans buffer and source: with 3 bytes left, a request for 8
            // returns 3, and the next call reads from the source.
            if (length > available) {
                length = available;
            }
            System.arraycopy(buffer, position, b, offset, length);
            position += length;
            if (position >= limit) {
                releaseBuffer();
            }
            return length;
        }
        return source.read(b, offset, length);
    }
}
