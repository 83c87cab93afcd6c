/*
 * Process-wide holder for a string-keyed ClickLogFunction and a provider of the current activity.
 * It is created lazily by getInstance with double-checked locking. Both values stay null until
 * their setters are called.
 */
package unnamed;

import android.app.Activity;

public class StringCacheHolder {
    public static StringCacheHolder instance;

    public ClickLogFunction<String, String> cache;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static StringCacheHolder getInstance() {
        if (instance == null) {
            synchronized (StringCacheHolder.class) {
                if (instance == null) {
                    instance = new StringCacheHolder();
                }
            }
        }
        return instance;
    }

    public ClickLogFunction<String, String> getCache() {
        return cache;
    }

    public void setCache(ClickLogFunction<String, String> cache) {
        this.cache = cache;
    }

    /**
     * Gives the activity in front, for strings that depend on the screen they are shown on.
     */
    public ActivityProvider provider;

    public void setProvider(ActivityProvider provider) {
        this.provider = provider;
    }

    public ActivityProvider getProvider() {
        return provider;
    }

    public interface ActivityProvider {
        Activity get();
    }
}
