/*
 * Picks the dev or production portal host from app config, prefixed by the environment protocol,
 * and gets a cached Retrofit MomentApi for it.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class HeraUrls {
    public static String getBaseUrl() {
        if (FbAppConfig.getInstance().isDevServer()) {
            return ApiEnvironment.getProtocol() + "portal-dev.example";
        }
        return ApiEnvironment.getProtocol() + "portal.example";
    }

    public static MomentApi createApi() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(), MomentApi.class);
    }
}
