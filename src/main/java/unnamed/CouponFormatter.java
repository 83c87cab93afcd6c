package unnamed;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.module.vip.punchclock.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 类型一 抵扣券 类型二 满减券 类型三 折扣券
 */
public class CouponFormatter {

    /**
     * Maps the coupon type (1 deduction, 2 money-off, 3 discount) to its drawable.
     */
    public static final Map<Integer, Integer> couponIcons = new HashMap<>();

    static {
        couponIcons.put(3, R.drawable.punch_awards_item_discount_coupon);
        couponIcons.put(2, R.drawable.punch_awards_item_full_reduced_coupon);
        couponIcons.put(1, R.drawable.punch_awards_item_reducing_coupons);
    }

    public static String formatValidTime(CouponTemplate couponTemplate) {
        if (2 == couponTemplate.validTimeType) {
            // validTimeType 2 means a duration counted from claim time. Integer division drops
            // partial days, e.g. 129600000 ms gives 1 day.
            long day = couponTemplate.getValidTimeMils() / 86400000L;
            return String.format(Locale.getDefault(), "领取后%d天内有效", day);
        } else {
            // Any other type shows an absolute start to end date range.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            return String.format("%s - %s",
                    simpleDateFormat.format(new Date(couponTemplate.getStartValidTime())),
                    simpleDateFormat.format(new Date(couponTemplate.getEndValidTime())));
        }
    }

    /**
     * 优惠券面值文本，折扣为小数时整数部分与小数部分字号不同
     */
    public static CharSequence formatCouponValue(CouponTemplate couponTemplate) {
        CharSequence content = "";
        CouponTemplate.CouponTemplateDetails details = couponTemplate.getDetails();
        if (couponTemplate.getType() == 1) {
            content = MoneyFormatter.format(details.cashCouponDetail.amount, 3);
        } else if (couponTemplate.getType() == 2) {
            content = MoneyFormatter.format(details.moneyOffCouponDetail.amount, 3);
        } else if (couponTemplate.getType() == 3) {
            float discount = details.rateOffCouponDetail.discount;
            // A whole-number discount is shown as plain text; a fractional one goes through the
            // split-size branch.
            if (discount % 1 == 0) {
                content = MoneyFormatter.format(discount, 3);
            } else {
                // 百分比率 类型—— 设置的时候 可能是小数点 所有现在可能是小数
                String rate = MoneyFormatter.format(discount, 3);
                if (rate.contains(".")) {
                    String[] strings = rate.split("\\.");
                    SpanUtils builder = new SpanUtils();
                    // Integer part at 36dp and fraction at 18dp, e.g. "8.5" shows "8" large and
                    // ".5" small.
                    if (strings.length > 1) {
                        builder.append(strings[0]);
                        builder.setFontSize(DisplayUtils.dpToPx(36));
                        builder.append(".");
                        builder.append(strings[1]);
                        builder.setFontSize(DisplayUtils.dpToPx(18));
                        content = builder.create();
                    } else {
                        content = rate;
                    }
                } else {
                    content = rate;
                }
            }
        }
        return content;
    }
}
