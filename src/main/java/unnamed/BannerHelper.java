/*
 * Both methods read BannerData's BannerString. getBannerText returns "" for any missing piece, so
 * callers can set it on a view directly.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.vallenix.android.home.banner.BannerData;

/** The text banner shown as the question bank home title, and where a tap on it goes. */
public class BannerHelper {

    public static String getBannerText(BannerData bannerData) {
        if (bannerData == null || bannerData.getBannerString() == null) {
            return "";
        }
        String content = bannerData.getBannerString().getContent();
        return content == null ? "" : content;
    }

    /** Opens the text banner's link; false when it has none. */
    public static boolean openBanner(Fragment fragment, BannerData bannerData) {
        if (bannerData == null || bannerData.getBannerString() == null) {
            return false;
        }
        String url = bannerData.getBannerString().getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Returns whatever the router reports for this navigation, made from the fragment with the
        // banner URL as the route.
        return Router.getInstance().navigateFromFragment(fragment,
                new RouteRequest.RouteRequestBuilder().uriString(url).build());
    }
}
