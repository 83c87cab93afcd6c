/*
 * Picks the test or static server domain from the dev-server flag and appends it to
 * ApiEnvironment's base URL. It returns the TikuJamApi service that RetrofitServiceCache instance
 * 0 holds for that URL.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class TikuApiFactory {

    public static TikuJamApi getTikuApi() {
        String serverDomain = FbAppConfig.getInstance().isDevServer() ? "api.test-server.example" : "api.static-server.example";
        String baseUrl = ApiEnvironment.getBaseUrl() + serverDomain;

        return RetrofitServiceCache.getInstance(0).getService(baseUrl, TikuJamApi.class);
    }
}
