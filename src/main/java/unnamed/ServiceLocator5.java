/*
 * Returns the ApiService for PathUtils' base URL from the shared Retrofit service cache.
 */
package unnamed;

public final class ServiceLocator5 {
    public static ApiService getService() {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), ApiService.class);
    }
}
