/*
 * Gives the app data directory's absolute path as the base for storage paths.
 */
package unnamed;

/**
 * The app's data directory, the root of the per-feature storage directories.
 */
public class StorageDirUtils {

    public static String getBaseDir() {
        return DeviceInfo2.getInstance().getDataDir().getAbsolutePath();
    }
}
