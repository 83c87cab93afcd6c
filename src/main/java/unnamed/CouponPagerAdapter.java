/*
 * Supplies a two-page coupon picker, with usable coupons at position 0 and unusable ones at
 * position 1. Each getItem call builds a new SelectCouponsFragment. Its arguments carry a status
 * code derived from the position, plus the coupon, order and prefix string passed to the
 * constructor. Both pages therefore share the same inputs and differ only in status and title.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.couponlist.SelectCouponsFragment;
import com.vallenix.android.module.pay.data.RequestOrder;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    public final Coupon coupon;
    public final RequestOrder requestOrder;
    public final String kePrefix;

    @Override
    public int getCount() {
        return 2;
    }

    public CouponPagerAdapter(FragmentManager fragmentManager, Coupon coupon, RequestOrder requestOrder, String str) {
        super(fragmentManager);
        this.coupon = coupon;
        this.requestOrder = requestOrder;
        this.kePrefix = str;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_COUPON_STATUS", getCouponStatus(i));
        bundle.putSerializable(Coupon.class.getName(), this.coupon);
        bundle.putSerializable(RequestOrder.class.getName(), this.requestOrder);
        bundle.putString("KEY_KE_PREFIX", this.kePrefix);
        SelectCouponsFragment selectCouponsFragment = new SelectCouponsFragment();
        selectCouponsFragment.setArguments(bundle);
        return selectCouponsFragment;
    }

    /**
     * Any position other than 0 yields 11, so page 1 gets 11 and page 0 gets 10.
     */
    public final int getCouponStatus(int i) {
        if (i != 0) {
            return 11;
        }
        return 10;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        return i != 0 ? "不可用优惠券" : "可用优惠券";
    }
}
