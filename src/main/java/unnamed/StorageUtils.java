/*
 * Reports free space and storage availability, and formats byte counts. Free space is measured on
 * the same directory choice StoragePaths makes, external files first and internal files as the
 * fallback, and formatSize turns the byte count into a short unit string.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space of the storage the app writes its downloads and caches to.
 */
public class StorageUtils {

    static File storageDir() {
        File dir = AppContext.get().getExternalFilesDir(null);
        return dir != null ? dir : AppContext.get().getFilesDir();
    }

    /**
     * This requires both a mounted state and a non-null external files dir. getAvailableBytes can
     * still return a nonzero value when this is false, because it then measures internal storage.
     */
    public static boolean isAvailable() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        return AppContext.get().getExternalFilesDir(null) != null;
    }

    public static long getAvailableBytes() {
        // StatFs reports the bytes that this app can use, which can be fewer than the total free
        // space.
        StatFs statFs = new StatFs(storageDir().getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * getAvailableSize, getAvailableSpace and getAvailableStorage are all other names for
     * getAvailableBytes.
     */
    public static long getAvailableSize() {
        return getAvailableBytes();
    }

    public static long getAvailableSpace() {
        return getAvailableBytes();
    }

    public static long getAvailableStorage() {
        return getAvailableBytes();
    }

    /**
     * 1536 gives "1.5KB"; sizes below 1 KB are shown in bytes.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Each loop divides by 1024 once more, and the unit stops at TB. For example, 2^50 bytes
        // gives "1024.0TB", and 1,048,576 gives "1.0MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // String.format uses the default locale, so the decimal mark follows the device settings.
        return String.format("%.1f%s", value, units[unit]);
    }
}
