/*
 * Builds and clears a per-room media cache directory; both methods derive the same path from a
 * name, room id, terminal type and "mediaCache_" plus cacheId, so matching arguments address the
 * same directory.
 */
package unnamed;

import java.io.File;

public class MediaCacheUtils {
    public static void clearMediaCache(String name, long roomId, int terminalType, int cacheId) {
        try {
            String partDir = DownloadPaths.buildPartPath(name, roomId, terminalType, "mediaCache_" + cacheId);
            // Any exception from building the path or deleting is swallowed, so clearing never
            // throws.
            FileUtils3.delete(partDir);
        } catch (Exception ignored) {
        }
    }

    public static MediaCacheConfig createMediaCache(String publicName, long roomId, int terminalType, int cacheId) {
        String partDir = DownloadPaths.buildPartPath(publicName, roomId, terminalType, "mediaCache_" + cacheId);
        MediaCacheConfig.Builder builder = new MediaCacheConfig.Builder(AppContext.getContext());
        builder.setDirectory(new File(partDir));
        // Size and count are set to the largest long and int values.
        builder.setSize(Long.MAX_VALUE);
        builder.setCount(Integer.MAX_VALUE);
        return builder.build();
    }
}
