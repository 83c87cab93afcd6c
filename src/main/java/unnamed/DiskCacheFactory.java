/*
 * Glide disk cache factory that builds a size-limited LRU disk cache in a directory fetched from a
 * provider each time build runs.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class DiskCacheFactory implements DiskCache.Factory {

    public final long maxSize;
    public final CacheDirectoryProvider directoryProvider;

    public DiskCacheFactory(CacheDirectoryProvider directoryProvivder, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvivder;
    }

    @Override
    public DiskCache build() {
        File file = directoryProvider.getDirectory();
        if (file == null) {
            return null;
        }

        // An existing directory is reused or created with its parents; a missing provider
        // directory or failed creation makes build return null.
        if (file.isDirectory() || file.mkdirs()) {
            return DiskLruCacheWrapper.create(file, maxSize);
        }
        return null;
    }

    public interface CacheDirectoryProvider{
        File getDirectory();
    }
}
