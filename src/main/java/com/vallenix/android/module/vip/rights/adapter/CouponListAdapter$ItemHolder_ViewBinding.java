/*
 * Fills CouponListAdapter.ItemHolder's view fields by finding each id in the item view and
 * checking its class. Building the binding does all the work, and unbind has nothing to undo.
 */
package com.vallenix.android.module.vip.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class CouponListAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup passes a field description that goes into the error raised when an id is missing
     * or has the wrong class. A layout without any one of these ten views therefore fails here,
     * when the holder is created.
     */
    @UiThread
    public CouponListAdapter$ItemHolder_ViewBinding(CouponListAdapter.ItemHolder itemHolder, View view) {
        itemHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        itemHolder.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        itemHolder.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
        itemHolder.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        // how and leftCouponAmountAndLabelPanel are plain Views, so they skip the class check that
        // the other fields get.
        itemHolder.how = Utils.findRequiredView(view, R.id.how, "field 'how'");
        itemHolder.use = Utils.findRequiredViewAsType(view, R.id.use, "field 'use'", TextView.class);
        itemHolder.leftCouponAmountAndLabelPanel = Utils.findRequiredView(view, R.id.leftCouponAmountAndLabelPanel, "field 'leftCouponAmountAndLabelPanel'");
        itemHolder.coupon = Utils.findRequiredViewAsType(view, R.id.coupon, "field 'coupon'", ImageView.class);
        itemHolder.rmb = Utils.findRequiredViewAsType(view, R.id.rmb, "field 'rmb'", TextView.class);
        itemHolder.discount = Utils.findRequiredViewAsType(view, R.id.discount, "field 'discount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
