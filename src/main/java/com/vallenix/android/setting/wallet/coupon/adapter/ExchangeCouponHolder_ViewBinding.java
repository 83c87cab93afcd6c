package com.vallenix.android.setting.wallet.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewFinder;

/**
 * Each lookup is required, so a layout without one of these ids fails when the holder is built.
 */
public class ExchangeCouponHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExchangeCouponHolder_ViewBinding(ExchangeCouponHolder target, View source) {
        target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = ViewFinder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.type = ViewFinder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.time = ViewFinder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.how = ViewFinder.findRequiredView(source, R.id.how, "field 'how'");
        target.use = ViewFinder.findRequiredViewAsType(source, R.id.use, "field 'use'", RoundCornerButton.class);
        target.priceBg = ViewFinder.findRequiredView(source, R.id.price_bg, "field 'priceBg'");
    }
}
