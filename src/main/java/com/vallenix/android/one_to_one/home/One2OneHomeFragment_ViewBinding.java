/*
 * Assigns each view field of One2OneHomeFragment by looking up its id in the source view and
 * checking its type; ButterKnife's required-view lookups throw when a view is missing.
 */
package com.vallenix.android.one_to_one.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.ui.kline.KLineView;

import butterknife.internal.Utils;

public class One2OneHomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public One2OneHomeFragment_ViewBinding(One2OneHomeFragment target, View source) {

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'recyclerView'", RecyclerView.class);

        target.kLineView = Utils.findRequiredViewAsType(source, R.id.graph, "field 'kLineView'", KLineView.class);

        target.emptyContainer = Utils.findRequiredView(source, R.id.empty_container, "field 'emptyContainer'");

        target.quotaContainer = Utils.findRequiredViewAsType(source, R.id.quota_container, "field 'quotaContainer'", ViewGroup.class);

        target.quotaView = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quotaView'", TextView.class);

        target.reservationView = Utils.findRequiredViewAsType(source, R.id.reservation, "field 'reservationView'", TextView.class);

        target.buyQuotaView = Utils.findRequiredViewAsType(source, R.id.buy_quota, "field 'buyQuotaView'", TextView.class);
    }

    /**
     * Does nothing: the fragment's view fields are not cleared and keep referencing the bound
     * views.
     */
    @Override
    public void unbind() {
    }
}
