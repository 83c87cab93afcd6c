package com.vallenix.android.home.banner;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners of the question bank home: the large carousel, the mini row, and the text banner
 * (bannerString) shown as the page title.
 */
public class BannerData extends BaseData {

    public static class Banner extends BaseData {
        public int id;
        public int ordinal;
        public String content;
        public String imageUrl;
        public String url;

        public int getId() {
            return id;
        }

        public int getOrdinal() {
            return ordinal;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public List<Banner> banners = new ArrayList<>();
    public List<Banner> miniBanners = new ArrayList<>();
    public Banner bannerString;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Banner> getMiniBanners() {
        return miniBanners;
    }

    public Banner getBannerString() {
        return bannerString;
    }
}
