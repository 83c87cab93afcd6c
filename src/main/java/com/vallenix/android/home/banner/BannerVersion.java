package com.vallenix.android.home.banner;

import com.vallenix.android.common.data.BaseData;

/** Version of the home banners; it changes when they do, so cached banners can be reused. */
public class BannerVersion extends BaseData {
    public int bannerVersion;

    public int getBannerVersion() {
        return bannerVersion;
    }
}
