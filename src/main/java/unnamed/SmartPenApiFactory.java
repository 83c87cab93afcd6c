/*
 * Returns the cached Retrofit BookApi service for the smart-pen path on the current host.
 */
package unnamed;

public final class SmartPenApiFactory {
    public static BookApi createSmartPenApi() {
        String host = PathUtils.getHost() + "/tiku-smart-pen-app/";
        return RetrofitServiceCache.getDefault().getService(host, BookApi.class);
    }
}
