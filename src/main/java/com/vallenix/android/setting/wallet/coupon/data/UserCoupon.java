/*
 * Gson-mapped record of a coupon a user holds, split into an outer record and the nested
 * UserCouponBean. The outer part carries ids, the amount, where the JSON amount key fills
 * amountCent, and an int contentType; the bean carries the coupon's own figures, status, type,
 * validity span and template. Neither class implements Serializable, unlike ExchangeCoupon.
 */
package com.vallenix.android.setting.wallet.coupon.data;

import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * 优惠券
 */

public class UserCoupon extends BaseData {
    public int id;
    public int userId;
    @SerializedName("amount")
    public int amountCent;
    /**
     * An int here, while ExchangeCoupon keeps contentType as an Object.
     */
    public int contentType;

    /**
     * Stays null when the JSON has no userCoupon object, so callers reaching into it need to check
     * first.
     */
    public UserCouponBean userCoupon;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getAmountCent() {
        return amountCent;
    }

    public int getContentType() {
        return contentType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAmountCent(int amountCent) {
        this.amountCent = amountCent;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public UserCouponBean getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(UserCouponBean userCoupon) {
        this.userCoupon = userCoupon;
    }

    /**
     * Amounts here are doubles, unlike the int cent amounts elsewhere in these models, and the
     * coupon id is a String while the outer id is an int.
     */
    public static class UserCouponBean extends BaseData {
        public String couponId;
        public int userId;
        public double priceBreakAmount;
        public double cashAmount;
        public double minContentFee;
        public double discountAmount;
        /**
         * Status and type are plain JSON fields here, whereas ExchangeCoupon derives its type from
         * its template.
         */
        public int status;
        public int type;
        /**
         * Validity bounds map by name as longs; nothing in this class converts or checks them.
         */
        public long validStartTime;
        public long validEndTime;

        public long createdTime;
        public int templateId;
        /**
         * Kept as given and null when absent from the JSON; unlike ExchangeCoupon.getType, no
         * getter here falls back when it is missing.
         */
        public CouponTemplate couponTemplate;

        public String getCouponId() {
            return couponId;
        }

        public int getUserId() {
            return userId;
        }

        public double getPriceBreakAmount() {
            return priceBreakAmount;
        }

        public double getCashAmount() {
            return cashAmount;
        }

        public double getMinContentFee() {
            return minContentFee;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public long getValidStartTime() {
            return validStartTime;
        }

        public long getValidEndTime() {
            return validEndTime;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public int getTemplateId() {
            return templateId;
        }

        public CouponTemplate getCouponTemplate() {
            return couponTemplate;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPriceBreakAmount(double priceBreakAmount) {
            this.priceBreakAmount = priceBreakAmount;
        }

        public void setCashAmount(double cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setMinContentFee(double minContentFee) {
            this.minContentFee = minContentFee;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValidStartTime(long validStartTime) {
            this.validStartTime = validStartTime;
        }

        public void setValidEndTime(long validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public void setCouponTemplate(CouponTemplate couponTemplate) {
            this.couponTemplate = couponTemplate;
        }
    }
}
