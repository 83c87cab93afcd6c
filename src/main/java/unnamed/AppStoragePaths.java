/*
 * Gives the absolute paths of the app's internal files and cache directories and its external
 * files directory as strings, empty when a directory is unavailable.
 */
package unnamed;

import java.io.File;

public final class AppStoragePaths {

    static {
        char separator = File.separatorChar;
    }

    /**
     * Null maps to an empty string, so callers check for empty rather than null.
     */
    public static String getPathOrEmpty(final File file) {
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    public static String getFilesDirPath() {
        return getPathOrEmpty(AppContext.getContext().getFilesDir());
    }

    public static String getCacheDirPath() {
        return getPathOrEmpty(AppContext.getContext().getCacheDir());
    }

    public static String getExternalFilesDirPath() {
        // Unmounted external storage also yields an empty string.
        if (!StorageState.isExternalStorageMounted()) {
            return "";
        }
        // A null type asks for the top-level app-specific external directory, and a null result
        // still maps to an empty string.
        return getPathOrEmpty(AppContext.getContext().getExternalFilesDir(null));
    }

}
