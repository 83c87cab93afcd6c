/*
 * Builds course URLs and Retrofit Api instances. createApi fetches the cached service whose base
 * URL is the Android base URL plus the course path.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.Api;

public final class MkdsApiFactory {

    public static String buildPathUrl(String path) {
        // The trailing slash is needed because Retrofit requires a base URL to end in '/'. For
        // example, path xyz gives "<base>/xyz/".
        return String.format("%s/%s/", PathUtils.getAndroidBaseUrl(), path);
    }

    public static Api createApi(String tiCourse) {
        return RetrofitServiceCache
                .getDefault()
                .getService(buildPathUrl(tiCourse), Api.class);
    }

    public static String buildSharesUrl(String tiCourse, String id) {
        String host = PathUtils.getApiPrefix(tiCourse);
        return String.format("%s/shares/%s", host, id);
    }

}
