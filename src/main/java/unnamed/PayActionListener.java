/*
 * Callbacks from a payment screen: method choice, coupon choice, SKU and quantity changes, and
 * amount updates.
 */
package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.RequestOrder;

public interface PayActionListener {

    void onPayMethod(String payMethod, RequestOrder order);

    void onCouponSelected(Coupon coupon, RequestOrder order, int version);

    void onSkuChanged(long skuId, String sku, int num);

    void onAmountChanged(double amount);
}
