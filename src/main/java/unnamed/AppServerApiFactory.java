/*
 * Creates the AppServerApi client. It picks the staging host in dev-server mode and appends the
 * apps-server Android path to the scheme and host.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class AppServerApiFactory {
    public static AppServerApi createAppServerApi() {
        String host;
        if (FbAppConfig.getInstance().isDevServer()) {
            host = "api.staging.example";
        } else {
            host = "api.example";
        }
        return RetrofitServiceCache.getDefault().getService(String.format("%s%s/apps-server/android/", ApiEnvironment.getScheme(), host), AppServerApi.class);
    }
}
