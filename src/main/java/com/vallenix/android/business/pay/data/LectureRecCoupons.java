package com.vallenix.android.business.pay.data;

import java.util.List;

/**
 * Coupons recommended for a lecture, with the text that introduces them.
 */
public class LectureRecCoupons {
    private String recDesc;
    private List<CouponTemplate> couponTemplates;

    public String getRecDesc() {
        return recDesc;
    }

    public List<CouponTemplate> getCouponTemplates() {
        return couponTemplates;
    }
}
