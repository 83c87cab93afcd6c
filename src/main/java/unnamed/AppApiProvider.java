/*
 * Returns the cached WalletApi service bound to KeApiConfig's base URL.
 */
package unnamed;

public final class AppApiProvider {
    public static WalletApi getDefaultService() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl(), WalletApi.class);
    }
}
