/*
 * Dialog PayActivity shows when a user leaves the member pay page while a coupon is still
 * available. onCreate inflates its own layout, binds the views through ButterKnife, picks one of
 * two titles from showGiftTitle and renders the coupon read-only through CouponShowView. The close
 * button dismisses the dialog and then runs closeCallback, which PayActivity uses to finish the
 * back navigation. The buy button only dismisses, so the user stays on the pay page.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;

/**
 * Desc: 有券用户取消支付，会弹窗。根据不同文案展示不同弹窗
 */
public class ContinueCouponPayDialog extends BaseDialog {

    @BindView(R.id.buy_view)
    public TextView buyView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.close)
    public View close;
    @BindView(R.id.coupon_show_view)
    public CouponShowView couponShowView;


    public Runnable closeCallback;
    public FbActivity activity;
    public boolean showGiftTitle;
    public Coupon coupon;


    /**
     * The activity supplies both the context and its dialog manager. closeCallback may be null,
     * and then close only dismisses.
     */
    public ContinueCouponPayDialog(FbActivity activity, boolean showGiftTitle, Coupon coupon, Runnable closeCallback) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.showGiftTitle = showGiftTitle;
        this.coupon = coupon;
        this.closeCallback = closeCallback;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.vip_continue_coupon_pay_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The dialog is dismissed before the callback runs, so it is gone by the time the back
        // navigation proceeds.
        close.setOnClickListener(v -> {
            dismiss();
            if (closeCallback != null) {
                closeCallback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        buyView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // PayActivity passes true for a coupon it has just received and offers as a gift. It
        // passes false when asking the user to confirm leaving an applied coupon unused.
        if (showGiftTitle) {
            title.setText("赠送今日限定优惠，仅此一次");
        } else {
            title.setText("确认暂不使用优惠券吗？");
        }

        couponShowView.bindCoupon(coupon);
    }
}
