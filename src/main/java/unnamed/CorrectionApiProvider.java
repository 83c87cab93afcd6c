/*
 * Hands out the correction API service from the shared Retrofit service cache, keyed by
 * CorrectionApi's base URL with a trailing slash.
 */
package unnamed;

/** The teachers' correction API (CorrectionApi) at its fixed address. */
public class CorrectionApiProvider {

    public static String getBaseUrl() {
        return CorrectionApi.BASE_URL + "/";
    }

    public static CorrectionApi getApi() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(), CorrectionApi.class);
    }
}
