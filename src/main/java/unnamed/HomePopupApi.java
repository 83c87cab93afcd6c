/*
 * Returns the KeApi Retrofit service from the shared cache, rooted at the server base URL plus a
 * trailing slash.
 */
package unnamed;

import com.vallenix.android.home.dialog.KeApi;

/** The home popup service (popups to show, rule reports, advert callbacks). */
public final class HomePopupApi {

    public static KeApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", KeApi.class);
    }
}
