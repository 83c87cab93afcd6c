/*
 * Returns the received coupon's id as a long, while Coupon stores couponId as a String.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 领取优惠券的结果。
 */
public class CouponReceiveRsp extends BaseData {
    public long couponId;

    public long getCouponId() {
        return couponId;
    }
}
