/*
 * Creates the KeApi client against the host root, picking the staging host in dev-server mode,
 * through the default Retrofit service cache.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class KeApiFactory {
    public static KeApi createKeApi() {
        String hostName;
        if (FbAppConfig.getInstance().isDevServer()) {
            hostName = "api.staging.example";
        } else {
            hostName = "api.example";
        }
        return RetrofitServiceCache.getDefault().getService(String.format("%s%s/", ApiEnvironment.getScheme(), hostName), KeApi.class);
    }
}
