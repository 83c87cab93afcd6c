/*
 * Builds the material Retrofit service. It uses the staging host when the app config reports a dev
 * server and the live host otherwise, and fetches the service from a cache keyed by base URL.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.note.download.MaterialApi;

public final class MaterialApiFactory {
    public static MaterialApi createMaterialApi() {
        boolean isDevServer = FbAppConfig.getInstance().isDevServer();
        String host = !isDevServer ? "live.service.example" : "live.staging.example";
        String baseUrl = String.format("%s%s/", ApiEnvironment.getScheme(), host);
        return RetrofitServiceCache.getInstance(0).getService(baseUrl, MaterialApi.class);
    }
}
