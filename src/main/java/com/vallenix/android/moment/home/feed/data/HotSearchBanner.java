/*
 * Plain data holder for one hot-search banner, which groups several inner banners; each inner
 * banner carries its own picture and link addresses, two texts and an optional topic.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.topic.Topic;

import java.util.List;

/**
 * A banner of the hot search card; its layout depends on how many inner banners it has.
 */
public class HotSearchBanner extends BaseData {
    /**
     * Has no initializer, so it stays null until assigned and readers must check it.
     */
    public List<InnerBanner> innerBanners;

    public static class InnerBanner extends BaseData {
        public long bannerId;
        public String picUrl;
        public String jumpUrl;
        public String desc;
        public String subDesc;
        /**
         * The topic the banner links to, with its discussion and read counts; null for other links.
         */
        public Topic topicInfoRet;
    }
}
