/*
 * Turns ints, longs, chars, byte arrays and ByteBuffers into calls on two primitives that
 * subclasses implement: writeRaw for a range of an array and writeByte for a single byte.
 * Fixed-width values go through one shared scratch buffer: each put method writes the value into
 * it, then flushBuffer hands the first 2, 4 or 8 bytes to writeRaw and resets the buffer. The
 * write and put methods return this so calls can be chained.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@CanIgnoreReturnValue
public abstract class AbstractByteSink extends AbstractHasher
{
    /**
     * Eight bytes is enough for the widest value written here, a long. Little-endian order puts
     * the low byte first, so putInt(1) writes 01 00 00 00.
     */
    public final ByteBuffer buffer;

    public abstract void writeRaw(final byte[] array, final int offset, final int length);

    public abstract void writeByte(final byte b);

    protected AbstractByteSink() {
        this.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public ByteSinkChain writeInt(final int n) {
        this.putInt(n);
        return this;
    }

    @Override
    public ByteSinkChain writeLong(final long n) {
        this.putLong(n);
        return this;
    }

    @Override
    public ByteSinkChain writeBytes(final byte[] array) {
        this.putBytes(array);
        return this;
    }

    @Override
    public ByteSink2 writeBytesRange(final byte[] array, final int offset, final int length) {
        Preconditions5.checkPositionIndexes(offset, offset + length, array.length);
        this.writeRaw(array, offset, length);
        return this;
    }

    @Override
    public ByteSink2 writeBuffer(final ByteBuffer byteBuffer) {
        this.writeBufferContents(byteBuffer);
        return this;
    }

    public void writeBufferContents(final ByteBuffer byteBuffer) {
        if (byteBuffer.hasArray()) {
            // A heap buffer's backing array is passed straight to writeRaw, starting at
            // arrayOffset plus position. For example, arrayOffset 4 and position 2 start at index
            // 6. Moving position to limit afterwards marks the bytes as consumed, matching what
            // the get() loop below does.
            this.writeRaw(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining());
            ((Buffer) byteBuffer).position(byteBuffer.limit());
        }
        else {
            // Without an accessible array, the bytes are copied one at a time, and each get()
            // advances the position.
            for (int remaining = byteBuffer.remaining(), i = 0; i < remaining; ++i) {
                this.writeByte(byteBuffer.get());
            }
        }
    }

    @Override
    public ByteSink2 putBytes(final byte[] array) {
        Preconditions5.checkNotNull(array);
        this.writeBytesFrom(array);
        return this;
    }

    public void writeBytesFrom(final byte[] array) {
        this.writeRaw(array, 0, array.length);
    }

    @Override
    public ByteSink2 putInt(final int i) {
        this.buffer.putInt(i);
        return this.flushBuffer(4);
    }

    @Override
    public ByteSink2 putLong(final long l) {
        this.buffer.putLong(l);
        return this.flushBuffer(8);
    }

    @Override
    public ByteSink2 putChar(final char c) {
        this.buffer.putChar(c);
        return this.flushBuffer(2);
    }

    /**
     * Writes the first length bytes of the scratch array. The clear in finally resets the position
     * to 0 even if writeRaw throws. Without it, the next put would start after the old bytes and a
     * putLong could run past the 8-byte capacity.
     */
    public final ByteSink2 flushBuffer(final int length) {
        try {
            this.writeRaw(this.buffer.array(), 0, length);
        }
        finally {
            ((Buffer) this.buffer).clear();
        }
        return this;
    }
}
