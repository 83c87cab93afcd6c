/*
 * Describes one coupon the user holds: its kind, amounts, validity window, an availability flag
 * and the template it came from. getTypeName maps the TYPE_ constants to a display name, and any
 * other value falls back to a generic coupon name, so an unexpected type still gets text. The
 * class is Serializable, so every field type, CouponTemplate included, has to stay serializable
 * too.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * 用户已领取的一张优惠券。
 */
public class Coupon extends BaseData implements Serializable {
    public static final int TYPE_CASH = 1;
    public static final int TYPE_MONEY_OFF = 2;
    public static final int TYPE_RATE_OFF = 3;

    /**
     * Returns the Chinese display name: 1 gives the cash-coupon name, 2 the money-off name, 3 the
     * discount name; any other value, for example 0 or 4, reaches the default and gets the generic
     * coupon name.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_CASH:
                return "现金券";
            case TYPE_MONEY_OFF:
                return "满减券";
            case TYPE_RATE_OFF:
                return "折扣券";
            default:
                return "优惠券";
        }
    }

    public String couponId;
    /**
     * Expected to be one of the TYPE_ constants above; other values are stored unchanged and shown
     * through getTypeName's default.
     */
    public int type;
    public int status;
    public float cashAmount;
    public float discountAmount;
    public float priceBreakAmount;
    public long validStartTime;
    public long validEndTime;
    public boolean available;
    public CouponTemplate couponTemplate;

    public String getCouponId() {
        return couponId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public float getCashAmount() {
        return cashAmount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getPriceBreakAmount() {
        return priceBreakAmount;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * The only setter in the class, so availability is the one field callers can change after the
     * object is built.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public CouponTemplate getCouponTemplate() {
        return couponTemplate;
    }
}
