/*
 * Builds the web and depot host URLs by prefixing ApiEnvironment's scheme to a staging or
 * production domain, chosen by the dev-server flag, which is read on every call.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class HostUrls {

    public static String getWebHost(){
        String domain = FbAppConfig.getInstance().isDevServer() ? "www.staging.example" : "www.prod.example";

        return ApiEnvironment.getScheme() + domain;
    }

    @Deprecated
    public static String getDepotHost() {
        String domain = FbAppConfig.getInstance().isDevServer() ?
                "depot.staging.example" : "depot.prod.example";

        return ApiEnvironment.getScheme() + domain;
    }
}
