/*
 * Hosts the user's coupon list as tabbed pages. onCreate links the tab strip to the pager,
 * installs UserCouponPagerAdapter, logs a statistics event whenever a page is selected, and makes
 * the FAQ view open the coupon instruction page through the router. prefixTab and viewPager are
 * dereferenced right after super.onCreate, so the view binding must already have filled them by
 * then.
 */
package com.vallenix.android.module.pay.couponlist;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.HostUrls;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserCouponPagerAdapter;

@Route({"/pay/coupons"})
public class UserCouponGroupActivity extends BaseActivity {

    @BindView(R.id.prefixTab)
    public TabLayout prefixTab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.pay_coupon_group_activity;
    }

    @Override
    public String getPageId() {
        return "coupon.home";
    }

    // Computed once when the class is initialised, so a host that HostUrls.getDepotHost() would
    // return later is not picked up.
    public static final String couponInstructionUrl = HostUrls.getDepotHost() + "/fb-coupon-intruction-online/index.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefixTab.setupWithViewPager(viewPager);
        // Lets the pager keep up to three pages on each side of the current one attached instead
        // of destroying them while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new UserCouponPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected index to one of three fixed labels: 0 and 1 get their own, and
                // every other index falls into the last one, including any page past the third.
                String label;
                if (position == 0) {
                    label = "未使用";
                } else if (position == 1) {
                    label = "使用记录";
                } else {
                    label = "已过期";
                }
                StatisticsLogger.trackWithId(40011202L, "选择操作", label);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Routes to the in-app browser path with a title and the instruction URL; the Sensors
        // click event is recorded only after the route call returns.
        findViewById(R.id.faq).setOnClickListener(view -> {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.addParam("title", "优惠券");
            builder.addParam("url", couponInstructionUrl);
            router.route(UserCouponGroupActivity.this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
