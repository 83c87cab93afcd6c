/*
 * Builds download paths for lesson materials under a "material" folder in the app's files
 * directory. Each level adds one folder: prefix, business id, episode id and material id. The
 * methods only build strings; they do not create any directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where lesson materials are downloaded: app files / type-or-course / biz id / episode id / material id.
 */
public class StoragePaths {

    private static String root() {
        Context context = AppContext.get();
        // getExternalFilesDir returns null when shared storage is not available. In that case the
        // internal files directory is used, so the root can move between the two storages.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator + "material";
    }

    public static String buildBasePath(String prefix, String bizId) {
        // The prefix and bizId are inserted as they are. For example, "p", "12", 34 and "m1"
        // become <files>/material/p/12/34/m1.
        return root() + File.separator + prefix + File.separator + bizId;
    }

    public static String buildDirPath(String prefix, String bizId, long episodeId) {
        return buildBasePath(prefix, bizId) + File.separator + episodeId;
    }

    public static String buildFilePath(String prefix, String bizId, long episodeId, String materialId) {
        return buildDirPath(prefix, bizId, episodeId) + File.separator + materialId;
    }
}
