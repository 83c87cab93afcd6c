/*
 * Binds the coupon and invitation-code rows of a payment screen through ViewHelper2 and formats
 * numbers for display. Each bind method builds label text from the optional DiscountInfo. It then
 * sets a click handler that passes the current selection and order back to the PayActionListener
 * and reports the click to Sensors Data.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class PayDisplayUtils {

    public static void bindCouponSection(View root, boolean canUseCoupon, DiscountInfo discountInfo, PayActionListener actionListener,
                                         RequestOrder order, int index) {
        ViewHelper2 helper = new ViewHelper2(root);

        String type = "";
        // With no coupon selected, the detail only says whether any coupon can be used; a selected
        // coupon below replaces it with the coupon fee to two decimals.
        String detail = canUseCoupon ? "选择优惠券" : "暂无可用优惠券";

        if (discountInfo != null && discountInfo.getUserCoupon() != null) {
            type = String.format("已选%s", Coupon.getTypeName(discountInfo.getUserCoupon().getType()));
            detail = String.format(Locale.CHINA, "优惠%.2f元", discountInfo.getCouponFee());
        }

        helper.setOnClickListener(R.id.pay_coupon_container, v -> {
            // discountInfo is captured at bind time, so the listener gets the coupon selected
            // then, or null if none.
            actionListener.onCouponSelected(discountInfo != null ? discountInfo.getUserCoupon() : null, order, index);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setText(R.id.pay_coupon_type, type);
        helper.setText(R.id.pay_coupon_detail, detail);
    }

    public static void bindInvitationSection(View root, boolean canUseInvitation, DiscountInfo discountInfo, PayActionListener actionListener,
                                             RequestOrder order) {
        ViewHelper2 helper = new ViewHelper2(root);

        // When invitations can't be used, the row is hidden and no listener or text is set.
        if (!canUseInvitation) {
            helper.setVisibility(R.id.pay_invitation_code_container, View.GONE);
            return;
        }

        String code = "";
        String detail = "";

        if (discountInfo != null && !StringUtils.isEmpty(discountInfo.getInvitationCode())) {
            detail = String.format(Locale.CHINA, "优惠%.2f元", discountInfo.getDealFee());
        }

        if (discountInfo != null) {
            code = discountInfo.getInvitationCode();
        }

        helper.setVisibility(R.id.pay_invitation_code_container, View.VISIBLE);
        String finalCode = code;
        helper.setOnClickListener(R.id.pay_invitation_code_container, v -> {
            actionListener.onPayMethod(finalCode, order);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setText(R.id.pay_invitation_code, formatGroupedNumber(code));
        helper.setText(R.id.pay_invitation_code_detail, detail);
    }

    /**
     * format 四位一组
     * @param number number
     * @return format number
     */
    public static String formatGroupedNumber(String number) {
        // Inputs of four characters or fewer come back unchanged, spaces included, because length
        // is tested before spaces are stripped.
        if (number == null || number.length() <= 4) {
            return number;
        }
        String temp = "";
        number = number.replaceAll(" ", "");
        for (int i = 0; i < number.length(); i++) {
            temp += number.charAt(i);
            // A space follows every fourth character and trim drops the trailing one: "12345678"
            // becomes "1234 5678", and "12 34" becomes "1234".
            if ((i + 1) % 4 == 0) {
                temp += " ";
            }
        }
        return temp.trim();
    }

    public static String formatPrice(double realPrice) {
        // The remainder against 0.1 detects a hundredths digit: 12.35 leaves about 0.05 and prints
        // "12.35". The 0.099999 ceiling treats remainders left by floating-point error just under
        // 0.1 as zero.
        double decimals = realPrice % 0.1;
        if (decimals >= 0.001 && decimals < 0.099999) {
            return String.format("%.2f", realPrice);
        }
        decimals = realPrice % 1;
        // With no hundredths digit, a tenths digit prints one decimal, so 12.5 gives "12.5";
        // otherwise the value is truncated, so 12.0 gives "12".
        if (decimals >= 0.1) {
            return String.format("%.1f", realPrice);
        }
        return String.valueOf((int) realPrice);
    }
}
