/*
 * Fetches a LectureApi from the default RetrofitServiceCache, keyed by the base URL from
 * KeApiConfig.
 */
package unnamed;

public final class ApiFactory {

    public static String getServiceKey() {
        return KeApiConfig.getBaseUrl();
    }

    public static LectureApi getService() {
        return RetrofitServiceCache.getDefault().getService(getServiceKey(), LectureApi.class);
    }
}
