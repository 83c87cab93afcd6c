/*
 * Supplies the cached EpisodeApi2 service for the configured base URL with a trailing slash.
 */
package unnamed;

public final class LotteryApi {

    public static EpisodeApi2 getService() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/",
                EpisodeApi2.class);
    }

}
