/*
 * Builds absolute endpoint URLs by appending an API path to one of two bases, a web-app base or a
 * log base. Each base begins with the ApiEnvironment scheme and uses a staging host whenever
 * FbAppConfig reports a dev server.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class ApiPaths {

    public static String buildWebAppUrl(String api) {
        // The path is appended as is, with no separator, so it needs its own leading slash to form
        // a new segment after "/android".
        return String.format("%s%s", webAppBaseUrl(), api);
    }
    public static String buildLogUrl(String api) {
        return String.format("%s%s", logBaseUrl(), api);
    }

    public static String webAppBaseUrl() {
        if (FbAppConfig.getInstance().isDevServer()) {
            return ApiEnvironment.getScheme() + "portal-staging.example/android";
        } else {
            return ApiEnvironment.getScheme() + "portal.example/android";
        }
    }
    public static String logBaseUrl() {
        if (FbAppConfig.getInstance().isDevServer()) {
            return ApiEnvironment.getScheme() + "metrics-staging.example/android";
        } else {
            return ApiEnvironment.getScheme() + "metrics.example/android";
        }
    }
}
