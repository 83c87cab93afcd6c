/*
 * Returns the TikuApi Retrofit service for the base URL from PathUtils, through
 * RetrofitServiceCache.getDefault().
 */
package unnamed;

import com.vallenix.android.module.course.TikuApi;

public final class TikuApiProvider {
    public static TikuApi getTikuApi() {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), TikuApi.class);
    }
}
