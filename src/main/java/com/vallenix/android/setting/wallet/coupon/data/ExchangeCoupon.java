/*
 * Gson-mapped model of a coupon offered for exchange, where the JSON amount key fills amountCent
 * and the other fields map by name. Its type and discount come from the nested template when
 * present; getType returns 0 without one, and getTypeName maps 0 to its generic label. It
 * implements Serializable so the row holder can put it in a Bundle for its help dialog.
 */
package com.vallenix.android.setting.wallet.coupon.data;

import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 兑换优惠券
 */

public class ExchangeCoupon extends BaseData implements Serializable {
    /**
     * Codes read by getTypeName; the row holder tests the literal 3, the same value as TYPE_RATE.
     */
    public static final int TYPE_CASH = 1;
    public static final int TYPE_DISCOUNT = 2;
    public static final int TYPE_RATE = 3;

    // 优惠券状态
    public static final int STATUS_EXPIRED = -1;   // 已过期
    public static final int STATUS_UNUSED = 0;     // 未使用
    public static final int STATUS_USED = 1;       // 已使用
    public static final int STATUS_AVAILABLE = 10;
    public static final int STATUS_UNAVAILABLE = 11;


    public int id;
    @SerializedName("amount")
    public int amountCent;
    /**
     * Returned by getValidStartTime and getValidEndTime; the holder passes both to new Date, so
     * they are read as epoch milliseconds.
     */
    public long startTime;
    public long endTime;
    public double discountAmount;
    public boolean canExchanged;
    /**
     * This may be null. getType and getDiscountAmount guard against that, but getCouponTemplate
     * does not.
     */
    public CouponTemplate userCouponTemplate;
    public Object contentType;

    public int getId() {
        return id;
    }

    public int getAmountCent() {
        return amountCent;
    }

    public long getValidStartTime() {
        return startTime;
    }

    public long getValidEndTime() {
        return endTime;
    }

    public boolean isCanExchanged() {
        return canExchanged;
    }

    public CouponTemplate getCouponTemplate() {
        return userCouponTemplate;
    }

    public int getType() {
        return userCouponTemplate == null ? 0 :userCouponTemplate.getType();
    }

    /**
     * The template's rate-off discount wins over the own field: with a detail discount of 8.0 and
     * a field of 9.5 this returns 8.0, and if the template, its details or the rate-off detail is
     * null it returns 9.5.
     */
    public double getDiscountAmount() {
        if(userCouponTemplate != null && userCouponTemplate.getDetails() != null && userCouponTemplate.getDetails().rateOffCouponDetail != null) {
            return userCouponTemplate.getDetails().rateOffCouponDetail.discount;
        }
        return discountAmount;
    }

    public Object getContentType() {
        return contentType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAmountCent(int amountCent) {
        this.amountCent = amountCent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setCanExchanged(boolean canExchanged) {
        this.canExchanged = canExchanged;
    }

    public void setUserCouponTemplate(CouponTemplate userCouponTemplate) {
        this.userCouponTemplate = userCouponTemplate;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    /**
     * Any code outside 1 to 3, including the 0 from a coupon without a template, gets the generic
     * coupon label.
     */
    public static String getTypeName(int type) {
        String typeName;
        switch (type) {
            case TYPE_CASH:
                typeName = "现金券";
                break;
            case TYPE_DISCOUNT:
                typeName = "满减券";
                break;
            case TYPE_RATE:
                typeName = "折扣券";
                break;
            default:
                typeName = "优惠券";
        }
        return typeName;
    }
}
