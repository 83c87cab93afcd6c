/*
 * Ties a coupon row to a pay view model. It observes the discount live data and rebinds the row on
 * each change. It reads the current coupon back from the same live data, and it feeds the coupon
 * chosen on the picker into the view model so the order is priced again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;

/**
 * Shows the discount's coupon on the coupon row; the coupon picked on the coupon page (request
 * code 630) prices the order again.
 */
public class CouponRender {
    public static final int REQUEST_CODE_SELECT_COUPON = 630;

    public final String bizType;
    public final IPayViewModel viewModel;
    public final CouponView couponView;

    public CouponRender(LifecycleOwner lifecycleOwner, String bizType, IPayViewModel viewModel, CouponView couponView) {
        this.bizType = bizType;
        this.viewModel = viewModel;
        this.couponView = couponView;
        // The observer lives as long as lifecycleOwner. Each new discount rebinds the row with a
        // freshly created request order and the coupon fee narrowed to float.
        viewModel.getDiscountInfoLiveData().observe(lifecycleOwner, discountInfo -> {
            if (discountInfo == null) {
                // A null discount leaves the row as it was last bound.
                return;
            }
            couponView.bindCoupon(bizType, viewModel.createRequestOrder(), discountInfo.getUserCoupon(),
                    (float) discountInfo.getCouponFee());
        });
    }

    /**
     * The coupon the current discount uses; null before pricing or without a coupon.
     */
    public Coupon getCoupon() {
        DiscountInfo discountInfo = viewModel.getDiscountInfoLiveData().getValue();
        return discountInfo == null ? null : discountInfo.getUserCoupon();
    }

    /**
     * The picker returns the chosen coupon under Coupon's class name; none means no coupon.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests, and cancelled picks, are ignored.
        if (requestCode != REQUEST_CODE_SELECT_COUPON || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A RESULT_OK with no Intent, or with no extra under Coupon's class name, passes null,
        // meaning no coupon.
        Coupon coupon = data == null ? null : (Coupon) data.getSerializableExtra(Coupon.class.getName());
        viewModel.updateDiscount(coupon);
    }
}
