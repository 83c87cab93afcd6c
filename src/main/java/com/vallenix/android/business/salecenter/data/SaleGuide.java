/*
 * Read-only data for one guide card: id, title, image URL, jump path, kePrefix and the
 * GuideCenter.SaleCenter it links to.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 导学中心的一张导学卡片。
 */
public class SaleGuide extends BaseData {
    /**
     * This id is an int, while the ids in the sale center data are longs.
     */
    public int id;
    public String title;
    public String imageUrl;
    public String jumpPath;
    public String kePrefix;
    public GuideCenter.SaleCenter saleCenter;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    /**
     * The sale center the card sells.
     */
    public GuideCenter.SaleCenter getSaleCenter() {
        return saleCenter;
    }
}
