/*
 * Pairs a course's banner list with its top-bar list; only the banners can be replaced through a
 * setter, and both getters return the stored lists.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CourseNav extends BaseData {
    public List<CourseBanner> banners;
    public List<TopBar> topBars;

    public List<CourseBanner> getBanners() {
        return this.banners;
    }

    public List<TopBar> getTopBars() {
        return this.topBars;
    }

    public void setBanners(List<CourseBanner> banners) {
        this.banners = banners;
    }
}
