/*
 * Gets the web-app service from the shared Retrofit cache, choosing the dev or production host by
 * the app config's dev-server flag.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class ArticleNumApi {

    public static WebAppService getApi() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(), WebAppService.class);
    }

    /**
     * Both hosts share the same scheme and the /android/ path.
     */
    public static String getBaseUrl() {
        if (FbAppConfig.getInstance().isDevServer()) {
            return ApiEnvironment.getScheme() + "service-dev.example" + "/android/";
        } else {
            return ApiEnvironment.getScheme() + "service.example" + "/android/";
        }
    }
}
