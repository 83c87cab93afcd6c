/*
 * Picks the dev or production service host from the app config, then fetches the KeServiceApi
 * bound to that host from the shared Retrofit cache.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class KeServiceApiFactory {

    public static KeServiceApi createKeService() {
        FbAppConfig fbAppConfig = FbAppConfig.getInstance();
        // The mode is read on every call, so a change of server mode takes effect for the next
        // service fetched.
        final String secondHost = fbAppConfig.isDevServer() ?
                "service-dev.example" : "service.example";
        // The base URL is the environment host followed by the service host and a trailing slash.
        // Retrofit requires that trailing slash.
        final String keHost = String.format("%s%s/", ApiEnvironment.getHost(), secondHost);
        return RetrofitServiceCache.getDefault()
                .getService(keHost, KeServiceApi.class);
    }
}
