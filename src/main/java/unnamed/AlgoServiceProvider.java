/*
 * Gets the cached AlgoApi client built for the API base URL plus a trailing slash.
 */
package unnamed;

public final class AlgoServiceProvider {

    public static AlgoApi getAlgoService() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getApiBaseUrl() + "/", AlgoApi.class);
    }
}
