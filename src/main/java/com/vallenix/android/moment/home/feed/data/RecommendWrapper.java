/*
 * Bundles the recommendation header data for the feed: two RecommendInfo lists, a single banner, a
 * rolling list of banners, and flags for banner type and expansion. The static isValid check
 * reports whether any banner content is present, and isExperienceExpand reads the expansion flag.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.StringUtils;
import unnamed.CollectionUtils2;

public class RecommendWrapper extends BaseData {

    /**
     * 展示为公告
     */
    public static final int TYPE_ANNOUNCEMENT = 1;
    /**
     * 展示为话题
     */
    public static final int TYPE_TOPIC = 2;

    // 体验贴
    public List<RecommendInfo> experienceList;

    // 热门
    public List<RecommendInfo> hotList;

    public int bannerType;

    //体验贴与热门折叠与展开
    //1-展开
    public int experienceType;

    public RecommendBanner recommendBanner;

    //轮播图
    public List<RecommendBanner> rollingBanner;

    /**
     * Returns true when the single banner has non-empty content or the rolling list is non-empty,
     * so a banner with empty content plus a rolling list of two still passes. data itself must not
     * be null, because its fields are read directly.
     */
    public static boolean isValid(RecommendWrapper data) {
        if (data.recommendBanner != null && !StringUtils.isEmpty(data.recommendBanner.getContent())) {
            return true;
        }
        if (CollectionUtils2.isNotEmpty(data.rollingBanner)) {
            return true;
        }
        return false;
    }

    public int getBannerType() {
        return bannerType;
    }

    public List<RecommendInfo> getExperienceList() {
        return experienceList;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public List<RecommendInfo> getHotList() {
        return hotList;
    }


    public RecommendBanner getRecommendBanner() {
        return recommendBanner;
    }

    public List<RecommendBanner> getRollingBanner() {
        return rollingBanner;
    }

    /**
     * Only the value 1 counts as expanded; 0 or any other number reads as collapsed.
     */
    public boolean isExperienceExpand() {
        return experienceType == 1;
    }


    public void setExperienceList(List<RecommendInfo> experienceList) {
        this.experienceList = experienceList;
    }

    public void setHotList(List<RecommendInfo> hotList) {
        this.hotList = hotList;
    }

    public void setRecommendBanner(RecommendBanner recommendBanner) {
        this.recommendBanner = recommendBanner;
    }
}
