/*
 * Display-only coupon view. bindCoupon reuses PayCouponView's rendering with fixed option flags
 * and an item handler that just returns null.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.couponlist.PayCouponView;

/**
 * Desc: 只展示样式，不用交互
 */
public class CouponShowView extends PayCouponView {
    public CouponShowView(Context context) {
        super(context);
    }

    public CouponShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindCoupon(Coupon coupon) {
        // The three flags are fixed as false, false, true for every coupon shown here.
        super.bindCouponWithOptions(coupon, false, false, true, item -> null);
    }
}
