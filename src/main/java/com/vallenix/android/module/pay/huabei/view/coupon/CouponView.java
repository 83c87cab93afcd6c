/*
 * Shows a coupon row for a payment order and opens a coupon picker when tapped. The row is
 * inflated once from its layout; bindCoupon then fills the two labels from the preselected coupon
 * and the price, and installs a click listener that routes to the coupon selection page with the
 * coupon, the order and the prefix as extras.
 */
package com.vallenix.android.module.pay.huabei.view.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.MoneyFormatter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper2;

public class CouponView extends FbLinearLayout {
    public CouponView(Context context) {
        super(context);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Builds its own inflater from the context instead of using the one passed in, and
        // attaches the layout directly to this view.
        LayoutInflater inflater1 = LayoutInflater.from(context);
        inflater1.inflate(R.layout.pay_coupon_info_view, this, true);
    }

    public void bindCoupon(String prefix, RequestOrder requestOrder, Coupon preSelectedCoupon, float lastPrice) {
        // With no preselected coupon, the type label is empty and the detail label prompts the
        // user to choose a coupon. With a coupon, the type label reads "已选" plus the type name,
        // and the detail shows lastPrice as the discount, formatted by MoneyFormatter with two
        // decimals.
        String couponType = preSelectedCoupon == null ? "" : String.format("已选%s", Coupon.getTypeName(preSelectedCoupon.getType()));
        String couponDetailName = preSelectedCoupon == null ? "选择优惠券" : String.format("优惠%s元", MoneyFormatter.formatFloat(lastPrice, 2));
        ViewHelper2 helper = new ViewHelper2(this);
        helper.setText(R.id.pay_coupon_type, couponType);
        helper.setText(R.id.pay_coupon_detail, couponDetailName);
        // Calling bindCoupon again replaces the earlier listener, so a tap always routes with the
        // values captured by the latest call.
        setOnClickListener(v -> {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/pay/coupons/select");
            builder.setRequestCode(630);
            builder.putExtra("preSelectedCoupon", preSelectedCoupon);
            builder.putExtra("requestOrder", requestOrder);
            builder.putExtra("kePrefix", prefix);
            RouteRequest request = builder.build();
            Router router = Router.getInstance();
            router.route(ActivityUtils.getActivityFromView(this), request);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
