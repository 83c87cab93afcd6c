package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class KeApiProvider {
    /**
     * The host follows the test-build flag, with the scheme taken from ApiEnvironment.
     */
    public static QuickAskApi getKeApi() {
        String apiHost = ApiEnvironment.getScheme()
                + (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.TEST?"api-test.example":"api.example");
        return RetrofitServiceCache.getDefault()
                .getService(apiHost, QuickAskApi.class);
    }
}
