package com.vallenix.android.module.vip.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewFinder;

/**
 * Looks up each ItemHolder view by id; a required view that is missing from the layout fails the
 * lookup instead of leaving the field null.
 */
public class CouponListAdapter$ItemHolder_ViewBinding implements Unbinder {
    @UiThread
    public CouponListAdapter$ItemHolder_ViewBinding(CouponListAdapter.ItemHolder itemHolder, View view) {
        // The R class comes from the pay business module, so these ids must match the ones in the
        // vip_rights_item_coupon layout.
        itemHolder.title = ViewFinder.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        itemHolder.price = ViewFinder.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        itemHolder.type = ViewFinder.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
        itemHolder.time = ViewFinder.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        itemHolder.how = ViewFinder.findRequiredView(view, R.id.how, "field 'how'");
        itemHolder.use = ViewFinder.findRequiredViewAsType(view, R.id.use, "field 'use'", TextView.class);
        itemHolder.leftCouponAmountAndLabelPanel = ViewFinder.findRequiredView(view, R.id.leftCouponAmountAndLabelPanel, "field 'leftCouponAmountAndLabelPanel'");
        itemHolder.coupon = ViewFinder.findRequiredViewAsType(view, R.id.coupon, "field 'coupon'", ImageView.class);
        itemHolder.rmb = ViewFinder.findRequiredViewAsType(view, R.id.rmb, "field 'rmb'", TextView.class);
        itemHolder.discount = ViewFinder.findRequiredViewAsType(view, R.id.discount, "field 'discount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
