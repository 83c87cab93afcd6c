/*
 * Exposes the account service from the shared Retrofit cache, keyed by the configured prefix plus
 * a slash.
 */
package unnamed;

public final class ApiClient {

    public static String getUserId() {
        return KeApiConfig.getKePrefix() + "/";
    }

    public static AccountService getService() {
        return RetrofitServiceCache.getDefault().getService(getUserId(), AccountService.class);
    }
}
