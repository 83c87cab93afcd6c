/*
 * Callback interface that receives the ExchangeCoupon an exchange was completed for.
 */
package unnamed;

import com.vallenix.android.setting.wallet.coupon.data.ExchangeCoupon;

public interface ExchangeCouponListener {
    void onCouponExchanged(ExchangeCoupon targetCoupon);
}
