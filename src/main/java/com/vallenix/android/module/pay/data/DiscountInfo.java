/*
 * Holds a pricing quote for a purchase: the deal, total, payable and coupon amounts, the payment
 * channels on offer and the applied coupon, plus a client-side invitation code and chosen
 * instalment plan. ChannelInfo and InstalmentInfo both carry a transient selected flag behind
 * InstalmentCallback, so code written against that interface can toggle either a channel or an
 * instalment plan.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.InstalmentCallback;

public class DiscountInfo extends BaseData {
    public float dealFee;
    public float totalFee;
    public float payFee;
    public float couponFee;
    public List<ChannelInfo> tradeChannels;
    public Coupon userCoupon;
    /**
     * Transient fields are skipped by default Java serialization and by Gson's default settings,
     * so they stay out of serialized data and have to be set locally.
     */
    public transient String invitationCode;
    //分期信息
    public transient InstalmentInfo currInstalmentInfo;



    public float getDealFee() {
        return dealFee;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public float getPayFee() {
        return payFee;
    }

    /**
     * Widens the stored float to double, but the value keeps float precision; for example, 0.1f
     * reads back as about 0.10000000149.
     */
    public double getCouponFee() {
        return couponFee;
    }

    public Coupon getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(Coupon userCoupon) {
        this.userCoupon = userCoupon;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public static class ChannelInfo extends BaseData implements InstalmentCallback {
        public PayApis.TradeChannel channel;
        public boolean enableInstalment;
        public String name;

        public transient boolean selected;

        public List<InstalmentInfo> instalmentFees;
        public List<String> promotionHints;

        /**
         * True only when the flag is set and at least one instalment plan is listed, so a flagged
         * channel with an empty plan list offers no instalments.
         */
        public boolean enableInstalment() {
            return enableInstalment && !CollectionUtils2.isEmpty(instalmentFees);
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class InstalmentInfo extends BaseData implements InstalmentCallback {
        public int period;
        // 单期手续费
        public float periodServiceFee;
        public float periodOriginPayFee;
        public float periodTotalPayFee;

        public float totalPayFee;
        public float totalOriginPayFee;
        public float totalServiceFee;

        public float serviceFeeRate; //总手续费费率

        public transient boolean selected; // 是否选中

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
