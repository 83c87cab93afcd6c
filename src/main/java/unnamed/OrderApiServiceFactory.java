/*
 * Gets the order Retrofit service from the default RetrofitServiceCache, using KeApiConfig's base
 * URL as it stands at the time of each call.
 */
package unnamed;

public final class OrderApiServiceFactory {



    /**
     * 以当前BaseUrl获取API Service
     *
     * @return API Service
     */
    public static OrderApi createApiService() {
        // Retrofit requires a base URL that ends in "/", so one is appended to the configured base
        // URL.
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", OrderApi.class);
    }
}
