/*
 * Resolves the five views of a shipment row and stores them in the matching public fields of
 * ProductExpressViewHolder. ButterKnife builds it when the holder's constructor calls
 * ButterKnife.bind(this, itemView). It keeps no reference to the holder afterwards.
 */
package com.vallenix.android.module.address.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;
import butterknife.internal.Utils;

public class ProductExpressAdapter$ProductExpressViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ProductExpressAdapter$ProductExpressViewHolder_ViewBinding(ProductExpressAdapter.ProductExpressViewHolder target, View view) {
        // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
        // different type. The quoted field name appears in that error message.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.express = Utils.findRequiredViewAsType(view, R.id.express, "field 'express'", TextView.class);
        target.expressNumber = Utils.findRequiredViewAsType(view, R.id.express_number, "field 'expressNumber'", TextView.class);
        target.logisticsTracker = Utils.findRequiredViewAsType(view, R.id.express_tracker, "field 'logisticsTracker'", RecyclerView.class);
        target.toggle = Utils.findRequiredViewAsType(view, R.id.expend, "field 'toggle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
    }
}
