/*
 * Holds no state, and every call resolves the service from the cache anew.
 */
package unnamed;

public final class MenuServiceProvider {
    public static MenuApi getService() {
        // Returns the MenuApi service from cache slot 0, for the base URL from PathUtils.
        return RetrofitServiceCache.getInstance(0).getService(PathUtils.getBaseUrl(), MenuApi.class);
    }
}
