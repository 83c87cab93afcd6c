/*
 * Formats byte counts for display and reads the free space available on the file system that holds
 * a path.
 */
package unnamed;

import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.util.Locale;

public class StorageSizeUtils {
    public static String formatSize(long bytes) {
        // Each unit applies only when the count is strictly above its threshold, and the lower
        // units truncate: 1536 gives "1K", exactly 1024 gives "1024B", and 1.5 GiB gives "1.5G".
        if (bytes > 1073741824) {
            return String.format(Locale.getDefault(), "%.1fG", (((double) bytes) * 1.0d) / 1.073741824E9d);
        } else if (bytes > 1048576) {
            return String.format(Locale.getDefault(), "%dM", bytes / 1048576);
        } else if (bytes > 1024) {
            return String.format(Locale.getDefault(), "%dK", bytes / 1024);
        } else {
            return String.format(Locale.getDefault(), "%dB", bytes);
        }
    }

    public static long availableBytes(File file) {
        StatFs statFs = new StatFs(file.getPath());
        // API 18 and later have the long getters; older releases multiply the int values, widening
        // one to long first so the product does not overflow int.
        if (Build.VERSION.SDK_INT >= 18) {
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        }
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
    }
}
