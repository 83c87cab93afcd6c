/*
 * Builds SalesService from the shared Retrofit service cache, reading KeApiConfig's base URL on
 * each call.
 */
package unnamed;

public final class UserServiceFactory {

    public static String getBaseUrl() {
        return KeApiConfig.getBaseUrl();
    }

    public static SalesService getUserService() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(), SalesService.class);
    }
}
