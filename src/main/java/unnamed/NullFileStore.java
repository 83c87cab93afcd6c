/*
 * A Glide disk cache that stores nothing. put never invokes the writer, delete and clear do
 * nothing, and get always returns null, so every lookup is a miss.
 */
package unnamed;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;

import java.io.File;

public class NullFileStore implements DiskCache {
    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }
}
