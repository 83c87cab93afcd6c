/*
 * Picks the Algo host from the dev-server flag in FbAppConfig, and builds the base URL by putting
 * ApiEnvironment's URL prefix before it.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class AlgoHosts {
    public static String getAlgoHost() {
        return FbAppConfig.getInstance().isDevServer() ? "service.test.example" : "service.example";
    }

    public static String getAlgoBaseUrl() {
        return ApiEnvironment.getUrlPrefix() + getAlgoHost();
    }
}
