/*
 * Builds the Hera host from the dev-server flag and ApiEnvironment's scheme, and fetches the
 * cached MomentApi service for that host; the flag is reread on each call.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class HeraApi {
    public static String getHeraHost() {
        String domain = FbAppConfig.getInstance().isDevServer() ?
                "hera-webapp.staging.example" : "hera-webapp.prod.example";
        return ApiEnvironment.getScheme() + domain;
    }

    public static MomentApi createService() {
        return RetrofitServiceCache.getDefault().getService(getHeraHost(), MomentApi.class);
    }
}
