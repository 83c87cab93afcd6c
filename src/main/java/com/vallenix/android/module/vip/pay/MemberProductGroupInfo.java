/*
 * Plain data holder for one group of member products, as returned by the product-group fetch in
 * PayActivity. Each group carries its title and description, a recommend flag with its label, a
 * banner image and its list of MemberProductInfo entries, all read through getters.
 */
package com.vallenix.android.module.vip.pay;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MemberProductGroupInfo extends BaseData {
    public int id;
    public String title;
    public boolean recommend;
    public String recommendDesc;
    public String desc;
    public String bannerImage;
    public List<MemberProductInfo> contents;

    public String getBannerImage() {
        return bannerImage;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<MemberProductInfo> getMemberContents() {
        return contents;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
