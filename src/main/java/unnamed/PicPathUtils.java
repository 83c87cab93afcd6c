/*
 * Builds a JPEG path named by the current time under a "pic" folder, in the external cache or,
 * when there is none, the internal cache.
 */
package unnamed;

import java.io.File;

/**
 * Paths for pictures the app takes, in its cache folder.
 */
public class PicPathUtils {

    public static String createPicPath() {
        File dir = new File(AppContext.getContext().getExternalCacheDir() != null
                ? AppContext.getContext().getExternalCacheDir() : AppContext.getContext().getCacheDir(), "pic");
        // The result of mkdirs is not checked. Only the path is returned; the file itself is not
        // created.
        dir.mkdirs();
        // Two calls within the same millisecond get the same path.
        return new File(dir, String.format("pic_%s.jpg", System.currentTimeMillis())).getAbsolutePath();
    }
}
