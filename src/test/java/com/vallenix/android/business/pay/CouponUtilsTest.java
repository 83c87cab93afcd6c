/*
 * Checks the amount text and type name CouponUtils gives for each coupon type, using coupons that
 * set only the fields each type reads.
 */
package com.vallenix.android.business.pay;

import com.vallenix.android.business.pay.data.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The amount a coupon shows: cash and money-off coupons as a price (truncated, trailing zeros dropped),
 * rate-off coupons as a discount with at most one decimal, unknown types as nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponUtilsTest {

    static Coupon coupon(int type, float cash, float priceBreak, float discount) {
        Coupon coupon = new Coupon();
        coupon.type = type;
        coupon.cashAmount = cash;
        coupon.priceBreakAmount = priceBreak;
        coupon.discountAmount = discount;
        return coupon;
    }

    @Test
    public void amountTextPerType() {
        // A cash coupon shows its cash amount and ignores the price break; a money-off coupon
        // shows its price break, 20 as ¥20 with no decimals.
        assertEquals("¥12.5", CouponUtils.getCouponAmountText(coupon(Coupon.TYPE_CASH, 12.5f, 99, 0)).toString());
        assertEquals("¥20", CouponUtils.getCouponAmountText(coupon(Coupon.TYPE_MONEY_OFF, 0, 20f, 0)).toString());
        // Rate off is scaled by ten: 0.85 becomes 8.5折, and 0.9 becomes 9折 with the zero decimal
        // dropped.
        assertEquals("8.5折", CouponUtils.getCouponAmountText(coupon(Coupon.TYPE_RATE_OFF, 0, 0, 0.85f)).toString());
        assertEquals("9折", CouponUtils.getCouponAmountText(coupon(Coupon.TYPE_RATE_OFF, 0, 0, 0.9f)).toString());
        // Type 7 matches no known type, so it gets empty amount text and the generic type name.
        assertEquals("", CouponUtils.getCouponAmountText(coupon(7, 1, 1, 1)).toString());
        assertEquals("优惠券", CouponUtils.getTypeName(7));
        assertEquals("满减券", CouponUtils.getTypeName(Coupon.TYPE_MONEY_OFF));
    }
}
