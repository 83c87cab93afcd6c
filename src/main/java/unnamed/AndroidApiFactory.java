/*
 * Builds the Android service client for the base URL plus "/android/", reusing the default service
 * cache.
 */
package unnamed;

public final class AndroidApiFactory {

    public static AndroidService createApi() {
        String adapterUrl = PathUtils.getBaseUrl() + "/android/";
        return RetrofitServiceCache.getDefault().getService(adapterUrl, AndroidService.class);
    }
}
