/*
 * Looks up the ApiService bound to the ke host's base URL, so repeated calls all go through the
 * one shared default cache.
 */
package unnamed;

public final class KeHostServiceProvider {
    /**
     * Returns the ApiService for KeApiConfig's host from the shared default cache.
     */
    public static ApiService getService() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getHost(), ApiService.class);
    }
}
