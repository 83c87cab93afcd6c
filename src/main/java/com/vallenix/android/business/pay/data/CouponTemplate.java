/*
 * Models a coupon offer in an activity before the user receives it, with separate flags for
 * whether it can still be received and whether it already was. The amount or discount is kept in
 * the nested details object, which has one member per coupon type, so readers must pick the member
 * that matches type. The nested classes are Serializable as well, because the outer class is and
 * holds them as fields.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * 优惠券模板：活动中可领取的一种券。type 1 现金券，2 满减券，3 折扣券；validTimeType 2 表示领取后
 * validTimeMils 毫秒内有效，否则在 startValidTime 到 endValidTime 之间有效。
 */
public class CouponTemplate extends BaseData implements Serializable {
    public int id;
    public int activityId;
    public int type;
    public String title;
    public String subTitle;
    public String usageDesc;
    public String jumpPath;
    public String logUrl;
    public int validTimeType;
    public long validTimeMils;
    public long startValidTime;
    public long endValidTime;
    /**
     * canReceive and hasReceive are independent flags; neither is derived from the other in this
     * class, so both must be checked as given.
     */
    public boolean canReceive;
    public boolean hasReceive;
    public CouponTemplateDetails details;

    public int getId() {
        return id;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public long getValidTimeMils() {
        return validTimeMils;
    }

    public long getStartValidTime() {
        return startValidTime;
    }

    public long getEndValidTime() {
        return endValidTime;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    /**
     * Null until set; callers should check it before reading the detail member that matches type.
     */
    public CouponTemplateDetails getDetails() {
        return details;
    }

    /**
     * 金额与折扣，按 type 只有一项有值。
     */
    public static class CouponTemplateDetails extends BaseData implements Serializable {
        /**
         * Cash and money-off details share AmountDetail, so both carry priceBreakAmount even
         * though only the money-off threshold uses it.
         */
        public AmountDetail cashCouponDetail;
        public AmountDetail moneyOffCouponDetail;
        public RateOffDetail rateOffCouponDetail;
    }

    public static class AmountDetail extends BaseData implements Serializable {
        public float amount;
        /**
         * 满减券的门槛金额
         */
        public float priceBreakAmount;
    }

    public static class RateOffDetail extends BaseData implements Serializable {
        /**
         * A float discount value; this class fixes no scale for it, so callers must apply the same
         * scale the data uses.
         */
        public float discount;
    }
}
