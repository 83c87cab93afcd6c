/*
 * Builds the Hera base URL by choosing the test or production host from the app's dev-server flag,
 * then asks the shared Retrofit cache for a FeedApi bound to that URL.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class HeraWebappApi {

  public static String getBaseUrl() {
    if (FbAppConfig.getInstance().isDevServer()) {
      return ApiEnvironment.getSchemePrefix() + "service-test.example";
    } else {
      return ApiEnvironment.getSchemePrefix() + "service.example";
    }
  }

  public static FeedApi getHeraApi() {
    return RetrofitServiceCache.getDefault().getService(getBaseUrl(), FeedApi.class);
  }
}
