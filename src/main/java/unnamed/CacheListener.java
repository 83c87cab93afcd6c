/*
 * Adds callbacks for a cache reset and for a key's changed byte range, plus an enabled flag, to
 * ExoPlayer's cache listener.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface CacheListener extends Cache.Listener {
    void onCacheReset();

    void onContentChanged(Cache cache, String key, long position, long length);

    boolean isEnabled();
}
