/*
 * Keeps one process-wide ExoPlayer SimpleCache per directory. The cache is created on the first
 * request for that directory and returned on every later one, and getCache is synchronized so two
 * threads cannot open the same folder twice.
 */
package unnamed;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One media cache per directory (a directory may only be opened by one cache at a time), evicting
 * the least recently used data beyond the configured size.
 */
public class MediaCacheManager {
    private static final MediaCacheManager INSTANCE = new MediaCacheManager();

    private final Map<String, Cache> caches = new HashMap<>();

    public static MediaCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized Cache getCache(MediaCacheConfig config) {
        File dir = config.getDirectory();
        // The key is the absolute path, so a later config for the same folder with another size
        // gets the cache built with the first config's size.
        String key = dir.getAbsolutePath();
        Cache cache = caches.get(key);
        if (cache == null) {
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(config.getSize()),
                    new StandaloneDatabaseProvider(AppContext.get()));
            caches.put(key, cache);
        }
        return cache;
    }
}
