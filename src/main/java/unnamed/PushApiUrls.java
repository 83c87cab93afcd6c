/*
 * Builds the push endpoint from the base URL plus a test or production host, and returns the
 * cached Retrofit service for it.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class PushApiUrls {
    public static String getPushUrl() {
        String domain = FbAppConfig.getInstance().isDevServer() ? "course-api.test.example" : "course-api.example";
        return ApiEnvironment.getBaseUrl() + domain + "/push/android/";
    }

    public static PushApi getPushApi() {
        return RetrofitServiceCache.getDefault().getService(getPushUrl(), PushApi.class);
    }
}
