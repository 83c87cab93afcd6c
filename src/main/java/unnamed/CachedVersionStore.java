/*
 * Eager singleton created when the class loads. getCachedInfo returns the cachedInfo field as it
 * is, and Source is a separate hook for reading the running version name.
 */
package unnamed;

import com.vallenix.android.business.upgrade.VersionInfo;

/**
 * Version info kept in memory for this run; null until a version is cached.
 */
public class CachedVersionStore {
    public static final CachedVersionStore instance = new CachedVersionStore();

    public VersionInfo cachedInfo;

    public static CachedVersionStore getInstance() {
        return instance;
    }

    public VersionInfo getCachedInfo() {
        return cachedInfo;
    }

    /**
     * Where the running app's version comes from.
     */
    public interface Source {
        String getVersionName();
    }
}
