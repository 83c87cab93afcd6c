/*
 * Returns the ApiService for a named module from the shared service cache, keyed by a base URL
 * built from the app's base URL and the module name.
 */
package unnamed;

public final class ModuleApiServiceFactory {
    public static ApiService getService(String moduleName) {
        return RetrofitServiceCache.getDefault().getService(buildUrl(moduleName), ApiService.class);
    }

    public static String buildUrl(String moduleName) {
        // Example: module "moment" gives "<base>/android/moment/"; the trailing slash lets
        // Retrofit resolve relative paths under it.
        return String.format("%s/android/%s/", PathUtils.getBaseUrl(), moduleName);
    }
}
