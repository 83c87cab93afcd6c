/*
 * A process-wide bridge to the video engine. The video module calls init with its Delegate, and
 * parseMeta then starts the engine once and forwards each metadata parse to the delegate.
 */
package unnamed;

import android.app.Application;

import com.vallenix.android.business.ke.data.EpisodeMeta;

/**
 * Gives the download and replay layers the video engine without depending on the video module;
 * the module registers a Delegate at start-up.
 */
public class EngineHost {

    public interface Delegate {
        void initEngine();

        /**
         * length gives how many bytes of data to parse.
         */
        EpisodeMeta parseEpisodeMeta(byte[] data, int length);
    }

    public static final EngineHost INSTANCE = new EngineHost();

    public Application application;
    public Delegate delegate;
    /**
     * Set only after initEngine returns, so if initEngine throws, the next parseMeta tries again.
     */
    public boolean engineInited;

    public static EngineHost getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before parseMeta; until then parseMeta returns null.
     */
    public static void init(Application application, Delegate delegate) {
        INSTANCE.application = application;
        INSTANCE.delegate = delegate;
    }

    /**
     * The engine is started on first use.
     *
     * @return null when no delegate was registered
     */
    public synchronized EpisodeMeta parseMeta(byte[] data, int length) {
        if (delegate == null) {
            return null;
        }
        // Because the method is synchronized, concurrent first callers start the engine only once.
        if (!engineInited) {
            delegate.initEngine();
            engineInited = true;
        }
        return delegate.parseEpisodeMeta(data, length);
    }
}
