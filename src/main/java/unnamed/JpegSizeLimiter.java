/*
 * Finds the highest JPEG quality whose output fits in byteLimit bytes by binary search between 0
 * and 100. It returns 100 for invalid input or when full quality fits, and -1 when quality 0
 * already reaches the limit.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class JpegSizeLimiter {
    public static int findQualityForSize(Bitmap bitmap, long byteLimit) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || byteLimit <= 0) {
            return 100;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int minQuality = 0;
        int maxQuality = 100;
        int resultQuality = 0;
        // Fast path: try quality 100 first.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        if (outputStream.size() <= byteLimit) {
            return 100;
        }

        // Minimum quality already exceeds the limit, so return immediately.
        outputStream.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, outputStream);
        // Equal size counts as too big here, while the search below accepts it.
        if (outputStream.size() >= byteLimit) {
            return -1;
        }

        // resultQuality keeps the last tested quality that fit, assuming size grows with quality.
        // If qualities up to 62 fit, the tests 50, 75, 62, 68, 65, 63 end with 62.
        while (minQuality < maxQuality) {
            int testQuality = (minQuality + maxQuality) / 2;

            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, testQuality, outputStream);
            long compressedSize = outputStream.size();

            if (compressedSize == byteLimit) {
                resultQuality = testQuality;
                break;
            }

            if (compressedSize > byteLimit) {
                maxQuality = testQuality - 1;
            } else {
                minQuality = testQuality + 1;
                resultQuality = testQuality;
            }
        }

        outputStream.reset();
        return resultQuality;
    }
}
