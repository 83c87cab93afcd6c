package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link java.io.InputStream} and counts the bytes read, failing with an
 * {@link IOException} if the stream ends before the expected number of bytes was read.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    /**
     * Wraps an {@link java.io.InputStream} and checks that the expected number of bytes is read.
     *
     * @param in the InputStream to wrap.
     * @param expectedLength the number of bytes expected to be read.
     */
    public LengthLimitedInputStream(@NonNull InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * Wraps an {@link java.io.InputStream} and checks that the expected number of bytes is read.
     *
     * @param in the InputStream to wrap.
     * @param expectedLength the number of bytes expected to be read.
     */
    @NonNull
    public static InputStream wrap(@NonNull InputStream in, long expectedLength) {
        return new LengthLimitedInputStream(in, expectedLength);
    }

    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single-byte read counts as one byte, and -1 is passed on so the end-of-stream check
        // runs.
        countBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(@NonNull byte[] buffer) throws IOException {
        // Goes through the three-argument read so each byte is counted exactly once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(@NonNull byte[] b, int off, int len) throws IOException {
        // A zero-length read returns 0 and adds nothing to the count.
        return countBytes(super.read(b, off, len));
    }

    /**
     * Adds the number of bytes read to bytesRead, or, at the end of the stream,
     * throws if fewer bytes than expected were read.
     * @param readReturn read() return value
     */
    public final int countBytes(int readReturn) throws IOException {
        // Throws only when the stream ends early. Example: expecting 100 bytes but reaching the
        // end after 60 gives "expected: 100, but read: 60". Reading past the expected length never
        // throws.
        if (readReturn < 0) {
            if (expectedLength - bytesRead > 0) {
                throw new IOException(
                        "Failed to read all expected data"
                                + ", expected: " + expectedLength
                                + ", but read: " + bytesRead);
            }
        } else {
            bytesRead += readReturn;
        }

        return readReturn;
    }
}
