/*
 * Copies each view from the inflated layout into the matching @BindView field of
 * ContentSPUFragment. Every lookup is required, so a missing id or wrong view type makes the
 * constructor throw.
 */
package com.vallenix.android.business.salecenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class ContentSPUFragment_ViewBinding implements Unbinder {
    @UiThread
    public ContentSPUFragment_ViewBinding(ContentSPUFragment target, View source) {
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.promotionSloganView = Utils.findRequiredViewAsType(source, R.id.promotion_slogan, "field 'promotionSloganView'", TextView.class);
        target.saleInfoView = Utils.findRequiredViewAsType(source, R.id.sale_info, "field 'saleInfoView'", TextView.class);
        target.buyView = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buyView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.navBarBack = Utils.findRequiredView(source, R.id.nav_bar_back, "field 'navBarBack'");
        target.navBar = Utils.findRequiredView(source, R.id.nav_bar_container, "field 'navBar'");
    }

    /**
     * Left empty, so the fragment's view fields keep their references after unbinding.
     */
    @Override
    public void unbind() {

    }
}
