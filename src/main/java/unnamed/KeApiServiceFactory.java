/*
 * Builds the menu-flag Retrofit service. It picks the test or production host segment from the app
 * config, prefixes it with the environment host, and asks the service cache for that base URL.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class KeApiServiceFactory {

    public static MenuFlagApi createService() {
        String env = FbAppConfig.getInstance().isDevServer() ? "course-api.test.example" : "course-api.example";
        String url = String.format("%s%s/", ApiEnvironment.getHost(), env);

        return RetrofitServiceCache.getDefault().getService(url, MenuFlagApi.class);
    }
}
