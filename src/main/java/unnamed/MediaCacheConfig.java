/*
 * Holds a media cache's directory, byte size and file count. Builder starts from defaults under
 * the app cache directory, and build copies its three values into a config whose fields are final.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where a player caches streamed media and how much it may keep.
 */
public class MediaCacheConfig {

    public final File directory;
    public final long size;
    public final int count;

    public MediaCacheConfig(File directory, long size, int count) {
        this.directory = directory;
        this.size = size;
        this.count = count;
    }

    public File getDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    /**
     * Defaults to the app's media cache directory, 512 MB and 20 files.
     */
    public static class Builder {
        public File directory;
        /**
         * 512 × 1024 × 1024 = 536,870,912 bytes.
         */
        public long size = 512L * 1024 * 1024;
        public int count = 20;

        public Builder(Context context) {
            // The default folder lies under Context.getCacheDir(), which the system may clear when
            // storage runs low.
            this.directory = new File(context.getCacheDir(), "media_cache");
        }

        public Builder setDirectory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder setSize(long size) {
            this.size = size;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public MediaCacheConfig build() {
            return new MediaCacheConfig(directory, size, count);
        }
    }
}
