/*
 * Response model for the coupon dialog, holding an optional home-page coupon group and an optional
 * recommended group, with helpers that prefer the home-page group when it has templates.
 */
package com.vallenix.android.home.dialog.coupon;

import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class CouponDialogInfo extends BaseData {
    public RecCoupon recCoupons;
    public HomePageCoupon homePageCoupons;

    /**
     * A group with a null or empty template list never supplies its text; when neither group has
     * templates, the result is "".
     */
    public String getDesc() {
        if (homePageCoupons != null && !CollectionUtils2.isEmpty(homePageCoupons.couponTemplates)) {
            return homePageCoupons.desc;
        }
        if (recCoupons != null && !CollectionUtils2.isEmpty(recCoupons.couponTemplates)) {
            return recCoupons.recDesc;
        }
        return "";
    }

    /**
     * True when either group has at least one template; false only when both groups are null or
     * empty.
     */
    public boolean isCouponAvailable() {
        return !((homePageCoupons == null || CollectionUtils2.isEmpty(homePageCoupons.couponTemplates))
                && (recCoupons == null || CollectionUtils2.isNull(recCoupons.getCouponTemplate())));
    }

    public static class RecCoupon extends BaseData {
        public String recDesc;
        public List<CouponTemplate> couponTemplates;

        /**
         * Returns null for a null or empty list, otherwise the first entry; later entries are
         * ignored.
         */
        public CouponTemplate getCouponTemplate() {
            if (CollectionUtils2.isEmpty(couponTemplates)) {
                return null;
            }
            return couponTemplates.get(0);
        }
    }

    public static class HomePageCoupon extends BaseData {
        public long id;
        public String title;
        public String desc;
        public List<CouponTemplate> couponTemplates;
    }


}
