/*
 * Builds the user-info base URL from the environment scheme plus a test or production host chosen
 * by the dev-server flag, and returns its cached service.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class HeraApiProvider {
    public static UserInfoApi getService() {
        StringBuilder builder = new StringBuilder()
                .append(ApiEnvironment.getScheme());
        if (FbAppConfig.getInstance().isDevServer()) {
            builder.append("api-test.example");
        } else {
            builder.append("api.example");
        }
        return RetrofitServiceCache.getDefault().getService(builder.toString(), UserInfoApi.class);
    }
}
