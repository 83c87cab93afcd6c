/*
 * Holds the OkHttp force-network Cache-Control header text and builds max-stale directives; for
 * example, maxStale(60) returns "max-stale=60".
 */
package unnamed;

import okhttp3.CacheControl;

public class CacheControlUtil {

    public static final String forceNetworkHeader;

    static {
        CacheControl.FORCE_CACHE.toString();
        forceNetworkHeader = CacheControl.FORCE_NETWORK.toString();
    }

    public static String maxStale(long maxStale) {
        return "max-stale=" + maxStale;
    }
}
