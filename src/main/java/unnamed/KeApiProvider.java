/*
 * Builds API service interfaces through the shared RetrofitServiceCache. createKeApi always
 * targets the production host, while getKeApi switches to the test host when the app config
 * reports the TEST server type.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.home.dialog.KeApi;

public final class KeApiProvider {
    public static KeApi createKeApi() {
        return RetrofitServiceCache.getDefault().getService(ApiEnvironment.getScheme() + "api.example", KeApi.class);
    }

    public static QuickAskApi getKeApi() {
        String apiHost = ApiEnvironment.getScheme()
                + (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.TEST?"api-test.example":"api.example");
        return RetrofitServiceCache.getDefault()
                .getService(apiHost, QuickAskApi.class);
    }
}
