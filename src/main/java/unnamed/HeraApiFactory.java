/*
 * Picks the staging or production host suffix from the app config's dev-server flag, appends it to
 * the environment host and asks the default Retrofit service cache for a HeraWebService bound to
 * that address.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class HeraApiFactory {
    public static HeraWebService createHeraService() {
        String host = ApiEnvironment.getHost() + (FbAppConfig.getInstance().isDevServer() ? "hera-webapp.staging.example" : "hera-webapp.prod.example");
        return RetrofitServiceCache.getDefault().getService(host, HeraWebService.class);
    }
}
