package unnamed;

import com.google.android.exoplayer2.upstream.Loader;

/**
 * A helper base class for {@link Loader.e} implementations.
 */
public abstract class BaseLoadable implements Loader.Loadable {

    public long bytesLoaded;
    public long totalBytes;

}
