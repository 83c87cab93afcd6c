/*
 * Returns the CommonApi service from the default Retrofit service cache, with the server base URL
 * plus a trailing slash as its base.
 */
package unnamed;

public final class ServiceProvider {
    public static CommonApi provide() {
        RetrofitServiceCache cache = RetrofitServiceCache.getDefault();
        return cache.getService(ApiConfig.getServerBase() + "/", CommonApi.class);
    }
}
