/*
 * Gives the config Retrofit service rooted at the current ke host, looked up through the shared
 * service cache.
 */
package unnamed;

public final class ConfigServiceLocator {

    public static String getHost() {
        return KeApiConfig.getHost();
    }

    public static ConfigService getConfigService() {
        // The service is bound to whatever host KeApiConfig reports at call time.
        return RetrofitServiceCache.getDefault().getService(getHost(), ConfigService.class);
    }
}
