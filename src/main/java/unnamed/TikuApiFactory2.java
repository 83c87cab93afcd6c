/*
 * Gets Api services from a cache keyed by an integer, against the Android base URL plus '/'; the
 * default key is 2.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.Api;

public final class TikuApiFactory2 {

    public static Api getDefaultApi() {
        return getApi(2);
    }

    public static Api getApi(int key) {
        return RetrofitServiceCache.getInstance(key)
                .getService(PathUtils.getAndroidBaseUrl() + "/", Api.class);
    }
}
