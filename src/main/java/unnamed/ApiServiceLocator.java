/*
 * Gets the QuickAskApi service from the default RetrofitServiceCache for its baseUrl.
 */
package unnamed;

public final class ApiServiceLocator {
    public static QuickAskApi getApiService() {
        return RetrofitServiceCache.getDefault().getService(QuickAskApi.baseUrl, QuickAskApi.class);
    }
}
