package unnamed;

import java.io.File;

/**
 * A size-bounded cache directory for the Retrofit client's responses.
 */
public class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
