/*
 * Pairs a recommendation text with coupon templates; unlike the other pay data it does not extend
 * BaseData and keeps its fields private, so only the getters read them.
 */
package com.vallenix.android.business.pay.data;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons recommended for a lecture, with the text that introduces them.
 */
public class LectureRecCoupons implements Serializable {
    private String recDesc;
    private List<CouponTemplate> couponTemplates;

    public String getRecDesc() {
        return recDesc;
    }

    public List<CouponTemplate> getCouponTemplates() {
        return couponTemplates;
    }
}
