/*
 * Declares a read that fills buffer from offset start and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int start, int readLength) throws IOException;
}
