/*
 * Compresses a byte array with a default Deflater and returns null for null or empty input; the
 * length of the last result is kept in the static deflatedLength, which each call overwrites.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public class DeflateUtil {

    public static int deflatedLength;

    public static byte[] deflate(byte[] data) throws IOException {
        if (data == null || data.length <= 0) {
            return null;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();

        final int size = 8 * 1024;
        byte[] buffer = new byte[size];
        ByteArrayOutputStream outputStream = null;
        deflatedLength = 0;
        try {
            outputStream = new ByteArrayOutputStream();
            int count = 0;
            // Drains output in 8 KB chunks until the deflater reports finished; example, 20 KB of
            // output takes three passes.
            while (!deflater.finished()) {
                count = deflater.deflate(buffer);
                deflatedLength += count;
                outputStream.write(buffer, 0, count);
            }
            deflater.end();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return outputStream.toByteArray();
    }
}
