/*
 * Enforces a mark's read limit on top of the wrapped stream. After mark(n), reads and skips
 * together may consume at most n bytes until reset. Integer.MIN_VALUE in markLimit means no limit
 * is active. clampToLimit trims each request to the remaining budget, and consume subtracts what
 * was actually read or skipped. Example: after mark(10) and reading 8 bytes, the budget is 2, so
 * read(buf,0,5) asks for only 2 bytes, and the next read returns -1.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    public final long clampToLimit(long byteCount) {
        if (markLimit == 0) {
            // -1 signals an exhausted budget: read returns end of stream and skip returns 0.
            return -1;
        } else if (markLimit != Integer.MIN_VALUE && byteCount > markLimit) {
            byteCount = markLimit;
        }
        return byteCount;
    }

    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        }

        return Math.min(markLimit, super.available());
    }

    public final void consume(long byteCount) {
        // A -1 count from end of stream leaves the budget unchanged.
        if (markLimit != Integer.MIN_VALUE && byteCount != -1) {
            markLimit -= byteCount;
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        markLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        int podRead = super.read();
        consume(1);
        return podRead;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Removes the limit entirely until the next mark.
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            return 0;
        }

        long skipped = super.skip(byteCount);
        consume(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }

        int read = super.read(buffer, byteOffset, byteCount);
        consume(read);
        return read;
    }
}
