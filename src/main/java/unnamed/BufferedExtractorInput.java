/*
 * Reads from a DataReader through a growable byte buffer, so an extractor can peek ahead and later
 * read or skip the same bytes without fetching them again. The buffer holds bytes that were
 * fetched but not yet consumed, starting at index 0. bufferLength counts them, and bufferPosition
 * is the peek cursor within them. Peek methods fetch into the buffer past the cursor. Read and
 * skip methods drain the buffer from its front first, then go to the source, and move position
 * forward. Consuming buffered bytes resets the peek cursor to 0.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
    public final DataReader dataSource;
    public final long length;
    /**
     * Receives bytes that skipping pulls from the source and throws away; its 4 KiB size caps each
     * such read.
     */
    public final byte[] scratchBuffer;
    /**
     * Starts at 64 KiB, grows in ensureBufferCapacity and may be swapped for a smaller array in
     * trimBuffer, so no reference to the array should be kept.
     */
    public byte[] buffer;
    public int bufferPosition;
    public int bufferLength;
    /**
     * Absolute offset of the first unconsumed byte, which is buffer[0]; getPeekPosition adds the
     * cursor to it.
     */
    public long position;

    public BufferedExtractorInput(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;

        this.buffer = new byte[65536];
        this.scratchBuffer = new byte[4096];

    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        // After a successful advance, the peeked bytes sit just below the new cursor, hence the
        // copy from bufferPosition - length.
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(buffer, bufferPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void resetPeekPosition() {
        bufferPosition = 0;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        // Buffered bytes are used first; the loop then tops up from the source, passing the
        // running count so each read continues where the last one stopped.
        int bytesRead = readFromBuffer(target, offset, length);

        // readFromSource returns -1 only when nothing was read yet and end of input is allowed, so
        // -1 here means a clean end before any byte.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }

        // advancePosition ignores -1, so position stays put on a clean end of input.
        advancePosition(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public long getPeekPosition() {
        return position + bufferPosition;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException {
        advancePeekPosition(length, false);
    }

    @Override
    public int peek(byte[] target, int offset, int readLength) throws IOException {
        ensureBufferCapacity(readLength);

        int peekBufferRemainingBytes = bufferLength - bufferPosition;

        // Unlike advancePeekPosition, this may return fewer bytes than asked: either what the
        // buffer already holds past the cursor, or whatever one source read yields.
        int bytesPeeked;
        if (peekBufferRemainingBytes == 0) {
            // No bytes left in the buffer. Read from the source into the buffer.
            bytesPeeked =
                    readFromSource(buffer, bufferPosition, readLength, /* bytesAlreadyRead= */ 0,
                            /* allowEndOfInput= */ true);
            if (bytesPeeked == -1) {
                return -1;
            }
            // Here bufferPosition equals bufferLength, so growing bufferLength by the fetched
            // count puts the new bytes directly after the cursor.
            bufferLength += bytesPeeked;
        } else {
            // Peek as many bytes as possible from the current buffer contents.
            bytesPeeked = Math.min(readLength, peekBufferRemainingBytes);
        }

        System.arraycopy(buffer, bufferPosition, target, offset, bytesPeeked);
        bufferPosition += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public void skipFully(int length) throws IOException {
        skipFully(length, false);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        ensureBufferCapacity(length);
        // remainingBytes is both the count buffered past the cursor and the bytesAlreadyRead of
        // the next source read, so each read lands right after the bytes already there and returns
        // the new total.
        int remainingBytes = bufferLength - bufferPosition;

        while (remainingBytes < length) {
            remainingBytes = readFromSource(buffer, bufferPosition, length,
                    /* bytesAlreadyRead= */ remainingBytes, allowEndOfInput);
            // -1 comes back only if nothing was buffered past the cursor and end of input is
            // allowed; hitting the end after a partial fill throws EOFException instead.
            if (remainingBytes == -1) {
                return false;
            }
            bufferLength = bufferPosition + remainingBytes;
        }

        // The cursor moves only after the whole span is buffered, so a false return leaves the
        // peek position unchanged.
        bufferPosition += length;
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        peekFully(target, offset, length, /* allowEndOfInput= */ false);
    }

    public final void advancePosition(int bytesConsumed) {
        if (bytesConsumed != -1) {
            position += bytesConsumed;
        }
    }

    public final void ensureBufferCapacity(int readLength) {
        // Example: a 65536-byte buffer with cursor 60000 asked for 10000 more needs 70000;
        // doubling gives 131072, which is below the floor 70000 + 65536, so the new capacity is
        // 135536.
        int totalBytesRequired = bufferPosition + readLength;
        if (totalBytesRequired > buffer.length) {
            int newBufferCapacity = Util.constrainValue(buffer.length * 2,  totalBytesRequired + 65536, totalBytesRequired + 512 * 1024);
            buffer = Arrays.copyOf(buffer, newBufferCapacity);
        }
    }

    public final int readFromBuffer(byte[] target, int offset, int length) {
        // Always copies from index 0, the first unconsumed byte, whatever the peek cursor is;
        // trimBuffer then shifts the rest down.
        if (bufferLength == 0) {
            return 0;
        }
        int peekBytes = Math.min(bufferLength, length);
        System.arraycopy(buffer, 0, target, offset, peekBytes);
        trimBuffer(peekBytes);
        return peekBytes;
    }

    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead,
                               boolean allowEndOfInput) throws IOException {
        // Checks the thread's interrupt flag before each source read, so a long read loop can be
        // cancelled.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        // Reads at offset + bytesAlreadyRead for at most length - bytesAlreadyRead bytes and
        // returns the new running total; one source read may deliver fewer bytes than asked.
        int bytesPeeked = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesPeeked == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesPeeked;
    }

    public final int skipFromBuffer(int skipLength) {
        int bytesSkipped = Math.min(bufferLength, skipLength);
        trimBuffer(bytesSkipped);
        return bytesSkipped;
    }


    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int bytesRead = readFromBuffer(target, offset, length);
        // With anything buffered, a plain read serves only from the buffer; otherwise it makes one
        // source read, returning -1 at end of input.
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length,
                    /* bytesAlreadyRead= */ 0, true);
        }
        advancePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        readFully(target, offset, length, false);
    }


    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        int bytesSkipped = skipFromBuffer(length);

        while (bytesSkipped < length && bytesSkipped != -1) {
            // The offset -bytesSkipped cancels the bytesAlreadyRead added in readFromSource, so
            // every read lands at scratchBuffer[0]. For example, skipping 10000 with nothing
            // buffered reads 4096, then 4096, then 1808 bytes.
            int minLength = Math.min(length, bytesSkipped + scratchBuffer.length);
            bytesSkipped = readFromSource(scratchBuffer, /* offset= */ -bytesSkipped, minLength, bytesSkipped, allowEndOfInput);
        }

        advancePosition(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public int skip(int length) throws IOException {
        int skipLength = skipFromBuffer(length);

        if (skipLength == 0) {
            // With an empty buffer only one source read is made, so at most 4096 bytes are skipped
            // per call.
            skipLength = readFromSource(scratchBuffer, /* offset= */ 0, Math.min(length, scratchBuffer.length), /* bytesAlreadyRead= */ 0, true);
        }
        advancePosition(skipLength);
        return skipLength;
    }

    public final void trimBuffer(int bytesConsumed) {
        // Shifts the unconsumed bytes down to index 0 and resets the peek cursor. If the remainder
        // leaves more than 512 KiB of the array unused, the bytes move into a fresh array of 64
        // KiB plus the remainder instead.
        bufferLength -= bytesConsumed;
        bufferPosition = 0;
        byte[] newBuffer = buffer;
        if (bufferLength < buffer.length - 524288) {
            newBuffer = new byte[65536 + bufferLength];
        }
        System.arraycopy(buffer, bytesConsumed, newBuffer, 0, bufferLength);
        buffer = newBuffer;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // Records where a retried read should resume, then rethrows the given exception; buffered
        // bytes are left as they are.
        this.position = position;
        throw e;
    }
}
