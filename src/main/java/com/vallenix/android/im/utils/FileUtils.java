/*
 * Builds file paths for this module's cache. Fixed directory constants sit under an "im" folder in
 * DeviceInfo2's data directory. cacheDir is chosen once in the static initializer and backs
 * getCachePath and createTempFile. The class also formats byte counts and reports whether external
 * storage is mounted. Static initialisation calls DeviceInfo2 and AppContextHolder, so the first
 * use of this class runs those lookups.
 */
package com.vallenix.android.im.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import unnamed.AppContextHolder;
import unnamed.DeviceInfo2;
import unnamed.FileUtils3;

public class FileUtils {
    public static final String ROOT_DIR = DeviceInfo2.getInstance().getDataDir().getAbsolutePath() + "/im";
    public static final String CACHE_DIR = ROOT_DIR + "/cache";
    public static final String FILE_DIR = CACHE_DIR + "/file";
    public static final String VIDEO_DIR = CACHE_DIR + "/video";
    public static final String IMAGE_DIR = CACHE_DIR + "/image";
    public static final String VOICE_DIR = CACHE_DIR + "/voice";

    public static String pathSeparator = "/";
    public static File cacheDir;

    static {
        String tmpDir = ROOT_DIR + "/tmp";
        // Uses the app's internal files directory when external storage is not mounted, otherwise
        // the external cache directory.
        if (!isExternalStorageMounted()) {
            cacheDir = AppContextHolder.getInstance().getContext().getFilesDir();
        } else {
            cacheDir = AppContextHolder.getInstance().getContext().getExternalCacheDir();
        }
    }

    public static boolean ensureDir(String dir) {
        File file = new File(dir);
        // Succeeds without any work when the path already exists; otherwise mkdirs also creates
        // missing parent directories and returns false if creation fails.
        return file.exists() ? true : file.mkdirs();
    }

    /**
     * The thresholds are strict, so exactly 1 << 20 bytes prints as "1024.00K", while 1572864
     * bytes prints as "1.50M". The default locale decides the decimal separator.
     */
    public static String formatSize(long size) {
        if (size > 1 << 30) {
            return String.format(Locale.getDefault(), "%.2fG", size * 1.0 / (1 << 30));
        } else if (size > 1 << 20) {
            return String.format(Locale.getDefault(), "%.2fM", size * 1.0f / (1 << 20));
        } else {
            return String.format(Locale.getDefault(), "%.2fK", size * 1.0f / 1024);
        }
    }

    public static String getCachePath(String fileName) {
        return cacheDir.getAbsolutePath() + pathSeparator + fileName;
    }

    /**
     * For example, dn "a" and "b.txt" give FILE_DIR + "/a-b.txt".
     */
    public static String getFilePath(String dn, String fileName) {
        return FILE_DIR + File.separator + dn + "-" + fileName;
    }

    public static String getImagePath(String fileName) {
        return IMAGE_DIR + File.separator + fileName;
    }

    /**
     * The enum name becomes the file-name prefix, and the null suffix makes Java use ".tmp". The
     * file is scheduled for deletion when the VM exits, and null is returned on IOException.
     */
    public static File createTempFile(FileType type) {
        try {
            File tmp = File.createTempFile(type.toString(), null, cacheDir);
            tmp.deleteOnExit();
            return tmp;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getVideoPath(String fileName) {
        return VIDEO_DIR + File.separator + fileName;
    }

    public static String getVoicePath(String fileName) {
        return VOICE_DIR + File.separator + fileName;
    }

    /**
     * Returns FileUtils3.isFileExists(filePath) unchanged.
     */
    public static boolean isEmpty(String filePath) {
        return FileUtils3.isFileExists(filePath);
    }


    public enum FileType {
        IMG, AUDIO, VIDEO, FILE;
    }

    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            Log.e("FileUtil", "ExternalStorage not mounted");
            return false;
        }
    }
}
