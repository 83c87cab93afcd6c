/*
 * Builds the privacy service from the shared Retrofit cache, choosing the test or production
 * domain each time it is called, so a change to the dev-server flag takes effect on the next call.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class PrivacyApiProvider {

    /**
     * The host comes from ApiEnvironment and the domain from the dev-server flag. The result
     * always ends in a slash, as a Retrofit base URL needs.
     */
    public static PrivacyApi createKeApi() {
        String domain = FbAppConfig.getInstance().isDevServer() ? "api-test.service.example" : "api.service.example";
        // Nothing is inserted between host and domain, so the host must already end in whatever
        // separator the URL needs.
        String baseUrl = String.format("%s%s/", ApiEnvironment.getHost(), domain);
        return RetrofitServiceCache.getDefault().getService(baseUrl, PrivacyApi.class);
    }
}
