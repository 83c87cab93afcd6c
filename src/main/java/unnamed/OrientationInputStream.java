/*
 * Input stream wrapper that returns the first two source bytes, then the bytes of EXIF_HEADER,
 * then the given orientation byte, and then the rest of the source from its third byte on. The
 * header and orientation are inserted and replace no source byte. A single position counter shared
 * by read, skip and the bulk read decides which region serves the next byte, so mark and reset are
 * refused because the counter cannot rewind.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = {
            (byte) 255, (byte) 225, 0, 28, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 2, 0, 0, 0, 1, 0
        };
    public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    /**
     * With the 29-entry table this is 31: positions 2 to 30 serve the table and position 31 serves
     * the orientation.
     */
    public static final int HEADER_END = EXIF_HEADER_LENGTH + 2;
    public int position;
    public final byte orientation;

    public OrientationInputStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // Only -1 through 8 are accepted; the value is then narrowed to a byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override // java.io.FilterInputStream
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int read;
        int pos = this.position;
        // Positions 0 and 1 and everything past the orientation come from the source; the source
        // is not read while the inserted bytes are served.
        if (pos < 2 || pos > HEADER_END) {
            read = super.read();
        } else if (pos == HEADER_END) {
            read = this.orientation;
        } else {
            // Masking with 255 returns the table bytes as 0 to 255, so 255 does not come out as
            // -1.
            read = EXIF_HEADER[pos - 2] & 255;
        }
        // End of stream leaves the position where it was.
        if (read != -1) {
            this.position++;
        }
        return read;
    }

    @Override // java.io.FilterInputStream
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream
    public long skip(long count) throws IOException {
        // The position moves only by the count the source actually skipped.
        long skip = super.skip(count);
        if (skip > 0) {
            this.position = (int) (this.position + skip);
        }
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int read;
        int pos = this.position;
        // Each branch stops at a region boundary, so one call never spans two regions and callers
        // can get short reads. For example, at position 2 with length 100, the call copies 29
        // table bytes and moves to 31; the next call returns only the orientation byte; later
        // calls read the source.
        if (pos > HEADER_END) {
            read = super.read(buffer, offset, length);
        } else if (pos == HEADER_END) {
            buffer[offset] = this.orientation;
            read = 1;
        } else if (pos < 2) {
            // Reads only up to the end of the two leading source bytes.
            read = super.read(buffer, offset, 2 - pos);
        } else {
            read = Math.min(HEADER_END - pos, length);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, read);
        }
        // A -1 from the source leaves the position unchanged.
        if (read > 0) {
            this.position += read;
        }
        return read;
    }

    @Override // java.io.FilterInputStream
    public boolean markSupported() {
        return false;
    }
}
