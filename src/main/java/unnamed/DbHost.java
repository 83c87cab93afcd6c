/*
 * A process-wide holder, created lazily by getInstance, for the application, the KvCache and the
 * FreePredicate. Other code installs the cache and the predicate through the setters; until then
 * the getters return null.
 */
package unnamed;

import android.app.Application;

import com.vallenix.android.business.ke.data.Episode;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Question module storage: the user's key/value cache (answers, marks) and which episodes are free.
 */
public class DbHost {

    /**
     * TAG and marker refer to the same slf4j Marker object.
     */
    public static final Marker TAG = MarkerFactory.getMarker("question");
    public static final Marker marker = TAG;

    public static DbHost instance;

    public Application application;
    public KvCache kvCache;
    public FreePredicate freePredicate;

    public static DbHost getInstance() {
        if (instance == null) {
            // Creation locks on the class, so concurrent first calls end up sharing one instance.
            synchronized (DbHost.class) {
                if (instance == null) {
                    instance = new DbHost();
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the application; nothing else is set up here.
     */
    public void init(Application application) {
        this.application = application;
    }

    public void setCache(KvCache kvCache) {
        this.kvCache = kvCache;
    }

    public KvCache getKvCache() {
        return kvCache;
    }

    public void setFreePredicate(FreePredicate freePredicate) {
        this.freePredicate = freePredicate;
    }

    /**
     * Null unless a module installed one; callers then treat every episode as paid.
     */
    public FreePredicate getFreePredicate() {
        return freePredicate;
    }

    public interface FreePredicate {
        boolean apply(Episode episode);
    }
}
