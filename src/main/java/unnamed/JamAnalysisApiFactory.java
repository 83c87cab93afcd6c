/*
 * Supplies a JamAnalysisApi from the default Retrofit service cache. Its base URL is chosen from
 * FbAppConfig each time one is requested.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class JamAnalysisApiFactory {

    public static JamAnalysisApi createJamAnalysisApi() {
        return RetrofitServiceCache.getDefault().getService(baseUrl(), JamAnalysisApi.class);
    }

    public static String baseUrl() {
        String baseUrl;
        // Checked on every call, so switching the dev-server flag changes which base URL the cache
        // is asked for.
        if (FbAppConfig.getInstance().isDevServer()) {
            baseUrl = "http://dev-api.example/jamanalysis3/";
        } else {
            baseUrl = "https://api.example/primelecture/";
        }
        return baseUrl;
    }
}
