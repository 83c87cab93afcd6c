/*
 * Builds the study room Retrofit service on each call. It picks the dev or production host from
 * the app config, puts the environment URL prefix in front, and adds a trailing slash.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class StudyRoomApiFactory {

    public static StudyRoomApi createApi() {
        String adapterUrl;

        // 是否是开发环境
        if (FbAppConfig.getInstance().isDevServer()) {
            adapterUrl = "course-api.dev.example";
        } else {
            adapterUrl = "course-api.example";
        }
        // The prefix goes before the host and a trailing slash is added, e.g. prefix +
        // "course-api.example" + "/".
        adapterUrl = String.format("%s%s/", ApiEnvironment.getUrlPrefix(), adapterUrl);
        // Fetches the service for this base URL from the default service cache.
        return RetrofitServiceCache.getDefault().getService(adapterUrl, StudyRoomApi.class);
    }
}
