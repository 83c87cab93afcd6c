/*
 * Process-wide singleton holding a concurrent map of IM user profiles keyed by string, which reset
 * empties. The map is public, so callers read and fill it directly, and ConcurrentHashMap rejects
 * null keys and values.
 */
package unnamed;

import com.tencent.imsdk.TIMUserProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Profiles of IM users seen during this sign-in; emptied on IM logout.
 */
public class ImCacheHolder {
    public static final ImCacheHolder instance = new ImCacheHolder();

    public final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();

    public static ImCacheHolder getInstance() {
        return instance;
    }

    public void reset() {
        profiles.clear();
    }
}
