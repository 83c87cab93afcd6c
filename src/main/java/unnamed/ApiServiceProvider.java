/*
 * Returns the EBookApi service for its base URL from the shared service cache.
 */
package unnamed;

public final class ApiServiceProvider {
    public static EBookApi getApi() {
        return RetrofitServiceCache.getDefault().getService(EBookApi.baseUrl, EBookApi.class);
    }
}
