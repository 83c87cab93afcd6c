/*
 * Builds the directory and file path of a cached mp4 from the cache key, episode, replay data
 * version and format, and a MediaCacheConfig rooted at that directory. getFilePath puts
 * <episodeId>.mp4 inside the directory from getCacheDir, so the two must change together. touch
 * uses the same path to refresh an existing file's modification time.
 */
package unnamed;

import java.io.File;

/**
 * Cache of mp4 replays: one file per episode, replay data version and format, under the episode's
 * download directory.
 */
public class CacheConfigHelper {

    public static String getCacheDir(String cacheKey, long episodeId, int replayDataVersion, int format) {
        return DownloadPaths.buildPartPath(cacheKey, episodeId, replayDataVersion, "mp4_" + format);
    }

    public static String getFilePath(String cacheKey, long episodeId, int replayDataVersion, int format) {
        return getCacheDir(cacheKey, episodeId, replayDataVersion, format) + "/" + episodeId + ".mp4";
    }

    public static MediaCacheConfig createConfig(String cacheKey, long episodeId, int replayDataVersion, int format) {
        MediaCacheConfig.Builder builder = new MediaCacheConfig.Builder(AppContext.get());
        builder.setDirectory(new File(getCacheDir(cacheKey, episodeId, replayDataVersion, format)));
        // Size and count take the largest values their types allow, so the config sets no
        // practical cap on this directory.
        builder.setSize(Long.MAX_VALUE);
        builder.setCount(Integer.MAX_VALUE);
        return builder.build();
    }

    /**
     * Marks a cached file as used now, so cleanups by age keep it.
     */
    public static void touch(String cacheKey, long episodeId, int replayDataVersion, int format) {
        File file = new File(getFilePath(cacheKey, episodeId, replayDataVersion, format));
        // A missing file is left alone; no empty file is created.
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
    }
}
