/*
 * Returns the ShuatiApi service from the shared Retrofit cache, using KeApiConfig's base URL as
 * the cache key.
 */
package unnamed;

public final class ShuatiServiceLocator {
    /**
     * Looks up the API service cached under the current session key.
     */
    public static ShuatiApi getSessionService() {
        String sessionKey = ShuatiServiceLocator.getSessionKey();
        return RetrofitServiceCache.getDefault().getService(sessionKey, ShuatiApi.class);
    }

    public static String getSessionKey() {
        return KeApiConfig.getBaseUrl();
    }
}
