/*
 * Holds a list of HotSearchBanner objects with no logic of its own, and the list starts null.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The hot-search banners shown as one item of the recommend feed.
 */
public class HotSearchBannerWrapper extends BaseData {
    public List<HotSearchBanner> banners;
}
