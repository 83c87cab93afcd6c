/*
 * Removes everything inside the jpb_materials folder under the app's internal files directory,
 * using the blankj FileUtils helper.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Downloaded study files.
 */
public class CacheUtils {

    /** Deletes every downloaded study material; they are fetched again when opened. */
    public static void clearDownloadCache() {
        FileUtils.deleteAllInDir(new File(Utils.getApp().getFilesDir(), "jpb_materials"));
    }
}
