/*
 * Looks up each bound view of ExchangeCouponHolder by id in the row and assigns it to the matching
 * public field; ButterKnife.bind in the holder constructor creates this class.
 * findRequiredViewAsType also casts to the given class, and a missing view makes the lookup throw
 * with the quoted field name in the message.
 */
package com.vallenix.android.setting.wallet.coupon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.setting.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class ExchangeCouponHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExchangeCouponHolder_ViewBinding(ExchangeCouponHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.how = Utils.findRequiredView(source, R.id.how, "field 'how'");
        target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", RoundCornerButton.class);
        target.priceBg = Utils.findRequiredView(source, R.id.price_bg, "field 'priceBg'");
    }

    /**
     * Clears nothing, so the holder's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
