/*
 * getExternalFilesDir returns null when shared storage is unavailable; internal files storage is
 * used in that case.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where pictures taken for upload are kept (app-private pictures folder); the path ends with "/".
 */
public class UploadImgUtils {

    public static String getUploadImgDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
