/*
 * Builds display text for coupons and coupon templates from their type codes: 1 for cash, 2 for
 * money off, 3 for discount. The amount methods pick the field for the type and format it as a
 * span, with a small bold "¥" in front or a small bold "折" suffix. The validity methods join
 * formatted dates or describe a duration after receipt. The lookup methods map a type to an icon
 * resource or a name, with defaults for unknown types.
 */
package com.vallenix.android.business.pay;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;

import java.util.HashMap;
import java.util.Map;

import unnamed.MoneyFormatter;
import unnamed.TimeUtils2;

public class CouponUtils {

    /**
     * This map and couponTypeIcons share the same three type codes, which getTypeName relies on.
     */
    public static Map<Integer, String> couponTypeNames = new HashMap<Integer, String>() {{
        put(1, "现金券");
        put(2, "满减券");
        put(3, "折扣券");
    }};

    public static Map<Integer, Integer> couponTypeIcons = new HashMap<Integer, Integer>() {{
        put(1, R.drawable.coupon_type_cash);
        put(2, R.drawable.coupon_type_money_off);
        put(3, R.drawable.coupon_type_rate_off);
    }};

    public static CharSequence formatPriceSpan(float price) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥");
        // SpanUtils applies these settings to the segment appended just before, so only the "¥" is
        // shrunk to 40% and made bold, while the amount keeps the default style.
        spanUtils.setFontProportion(0.4f);
        spanUtils.setBold();
        spanUtils.append(MoneyFormatter.formatFloat(price, 2));
        return spanUtils.create();
    }

    public static CharSequence formatDiscountSpan(float discount) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(String.valueOf((int) Math.floor(discount)));
        // A fractional part of at least 0.1 adds one decimal digit, found by flooring; smaller
        // fractions are dropped. Example: 8.5 gives "8" then ".5折", while 8.05 gives "8折".
        String suffix = (discount % 1) >= 0.1f ?
                "." + (int) Math.floor((discount * 10) % 10) : "";
        spanUtils.append(suffix + "折");
        // Here the style falls on the suffix segment, so the integer stays large and the decimal
        // and 折 are small and bold.
        spanUtils.setFontProportion(0.4f);
        spanUtils.setBold();
        return spanUtils.create();
    }

    public static CharSequence getCouponAmountText(Coupon coupon) {
        switch (coupon.type) {
            case 1:
                return formatPriceSpan(coupon.cashAmount);
            case 2:
                return formatPriceSpan(coupon.priceBreakAmount);
            case 3:
                // Coupon discounts are multiplied by 10 before formatting, so 0.85 becomes 8.5 and
                // shows as 8.5折; template discounts are formatted as stored.
                return formatDiscountSpan(coupon.discountAmount * 10);
            default:
                // Unknown types give empty text.
                return "";
        }
    }

    public static CharSequence getTemplateAmountText(CouponTemplate template) {
        switch (template.type) {
            case 1:
                return formatPriceSpan(template.details.cashCouponDetail.amount);
            case 2:
                return formatPriceSpan(template.details.moneyOffCouponDetail.amount);
            case 3:
                return formatDiscountSpan(template.details.rateOffCouponDetail.discount);
            default:
                return "";
        }
    }

    public static float getTemplateAmount(CouponTemplate template) {
        switch (template.type) {
            case 1:
                return template.details.cashCouponDetail.amount;
            case 2:
                return template.details.moneyOffCouponDetail.amount;
            case 3:
                return template.details.rateOffCouponDetail.discount;
            default:
                return 0;
        }
    }

    public static String formatValidPeriod(Coupon coupon) {
        return String.format("%s - %s",
                TimeUtils2.formatDateDots(coupon.validStartTime),
                TimeUtils2.formatDateDots(coupon.validEndTime));
    }

    public static String formatTemplateValidity(CouponTemplate template) {
        switch (template.validTimeType) {
            // Types 0 and 1 show a fixed date range, type 2 shows a duration counted from when the
            // coupon is received, and any other type gives empty text.
            case 0:
            case 1:
                return String.format("%s - %s",
                        TimeUtils2.formatDateDots(template.startValidTime),
                        TimeUtils2.formatDateDots(template.endValidTime));
            case 2:
                return String.format("领取后%s内有效", TimeUtils2.formatDuration(template.validTimeMils));
            default:
                return "";
        }
    }

    public static int getTypeIconRes(int type) {
        Integer icon = couponTypeIcons.get(type);
        // Unknown types return 0 instead of a drawable id.
        return icon != null ? icon : 0;
    }

    public static String getTypeName(int type) {
        // Unknown types fall back to the generic name 优惠券.
        return couponTypeIcons.containsKey(type) ?
                couponTypeNames.get(type) : "优惠券";
    }
}
