/*
 * Picker screen. It reads the preselected coupon, the order and kePrefix from its route parameters
 * and hands them to a CouponPagerAdapter, whose pages fill the view pager. The tab strip is then
 * tied to that pager.
 */
package com.vallenix.android.module.pay.couponlist;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.CouponPagerAdapter;

/**
 * Coupon picker of a pay page: usable and unusable coupons for the order; picking one returns it
 * (request code 630 on the pay pages).
 */
@Route({"/pay/coupons/select"})
public class SelectCouponGroupActivity extends BaseActivity {
    @RequestParam
    public Coupon preSelectedCoupon;
    @RequestParam
    public RequestOrder requestOrder;
    @RequestParam
    public String kePrefix;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_coupon_group_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.prefixTab);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The route fields are read here, after super.onCreate, and passed to the adapter as they
        // stand, null included. The adapter is set before the tabs are tied to the pager.
        viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager(), preSelectedCoupon, requestOrder, kePrefix));
        tabLayout.setupWithViewPager(viewPager);
    }
}
