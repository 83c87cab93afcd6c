/*
 * Connects OrderDetailActivity's list and red-packet entry fields to their views in a given root
 * view, failing if either id is absent, and clears both fields on unbind.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.redPacketEntryView = Utils.findRequiredView(source, R.id.red_packet_entry, "field 'redPacketEntryView'");
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.redPacketEntryView = null;
  }
}
