/*
 * Returns the absolute path of the external cache directory, or of the internal cache directory
 * when getExternalCacheDir returns null, as it does when external storage is unavailable.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps cached data: one subdirectory per kind of data under the app's cache
 * directory (the external one when mounted).
 */
public class CachePaths {
    public static String getRootDir() {
        Context context = AppContext.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
