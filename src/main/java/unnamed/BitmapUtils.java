/*
 * Finds a JPEG quality that fits a byte limit by compressing the bitmap again at each step.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * The highest JPEG quality, stepping down by 10 from 100, whose output fits in maxBytes;
     * -1 when even quality 0 is too large.
     */
    public static int calculateQuality(Bitmap bitmap, long maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int quality = 100; quality >= 0; quality -= 10) {
            // Resetting the buffer makes each size count one compression only. There are at most
            // 11 tries: 100, 90, and so on down to 0.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Example: with maxBytes 400000, quality 100 at 500000 bytes fails and 90 at 300000
            // bytes returns 90.
            if (out.size() <= maxBytes) {
                return quality;
            }
        }
        return -1;
    }
}
