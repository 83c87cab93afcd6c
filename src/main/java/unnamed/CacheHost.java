/*
 * Holds one lazily created, process-wide instance with an Application and a KvCache that are set
 * from outside. init and setCache are separate steps. isInitialized reports only whether init has
 * run, and getCache stays null until setCache is called.
 */
package unnamed;

import android.app.Application;

/**
 * Common cache module: holds the key/value cache of the current user.
 */
public class CacheHost {

    public static CacheHost instance;

    public Application application;

    /**
     * Creation is guarded by the class lock, so two threads making the first call concurrently
     * build one instance.
     */
    public static CacheHost getInstance() {
        if (instance == null) {
            synchronized (CacheHost.class) {
                if (instance == null) {
                    instance = new CacheHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public KvCache cache;

    public void setCache(KvCache cache) {
        this.cache = cache;
    }

    public KvCache getCache() {
        return cache;
    }
}
