/*
 * Returns the banner and mini-banner lists, substituting an empty list for any missing data so
 * that callers can iterate without null checks.
 */
package unnamed;

import com.vallenix.android.home.banner.BannerData;

import java.util.ArrayList;
import java.util.List;

/** The banner lists of the question bank home; a missing BannerData gives empty lists. */
public class BannerUtils {

    public static List<BannerData.Banner> getTiIndexBannerList(BannerData bannerData) {
        if (bannerData == null || bannerData.getBanners() == null) {
            // A new list on each call; when data exists, the list getBanners returns is handed out
            // as is.
            return new ArrayList<>();
        }
        return bannerData.getBanners();
    }

    public static List<BannerData.Banner> getTiIndexMiniBannerList(BannerData bannerData) {
        if (bannerData == null || bannerData.getMiniBanners() == null) {
            return new ArrayList<>();
        }
        return bannerData.getMiniBanners();
    }
}
