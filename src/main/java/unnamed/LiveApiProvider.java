/*
 * Builds a LiveApi Retrofit service. Its base URL is the shared scheme plus a staging or
 * production host, chosen by the dev-server flag.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.refact.LiveApi;

public final class LiveApiProvider {

    public static LiveApi createLiveApi() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(ApiEnvironment.getScheme())
                .append(FbAppConfig.getInstance().isDevServer() ? "live.staging.example" : "live.prod.example");
        // Retrofit requires a base URL to end in a slash.
        buffer.append("/");

        String baseUrl = buffer.toString();

        return RetrofitServiceCache.getDefault().getService(baseUrl, LiveApi.class);
    }
}
