package unnamed;
import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * Cache strategy that stores nothing: put ignores the writer and get always returns null.
 */
public class NullFileStore implements CacheStrategy {
    @Override
    public void put(Key key, CacheStrategy.Writer writer) {
    }

    @Override
    public File get(Key key) {
        return null;
    }
}
