/*
 * Binds PointsBuyActivity's annotated view fields by looking up each id under the given root view
 * and casting the result to the field's type. It clears those fields again in unbind. The lookups
 * are required, so a layout missing any of these ids fails in the constructor rather than at first
 * use. unbind drops the activity reference before nulling the fields, so the activity and its
 * views are not held after unbinding.
 */
package com.vallenix.android.module.pay.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class PointsBuyActivity_ViewBinding implements Unbinder {
  public PointsBuyActivity activity;

  @UiThread
  public PointsBuyActivity_ViewBinding(PointsBuyActivity activity, View view) {
    this.activity = activity;

    // The quoted field name is used in the error raised when an id is absent or has the wrong view
    // type.
    activity.addressArea = Utils.findRequiredViewAsType(view, R.id.pay_address_area, "field 'addressArea'", ViewGroup.class);
    activity.addAddressView = Utils.findRequiredViewAsType(view, R.id.address_add, "field 'addAddressView'", ViewGroup.class);
    activity.addressDetailArea = Utils.findRequiredViewAsType(view, R.id.address_detail_area, "field 'addressDetailArea'", ViewGroup.class);
    activity.addressNameAndPhoneView = Utils.findRequiredViewAsType(view, R.id.address_name_and_phone, "field 'addressNameAndPhoneView'", TextView.class);
    activity.addressDetailView = Utils.findRequiredViewAsType(view, R.id.address_detail, "field 'addressDetailView'", TextView.class);
    activity.productNameView = Utils.findRequiredViewAsType(view, R.id.pay_product_name, "field 'productNameView'", TextView.class);
    activity.productMoneyView = Utils.findRequiredViewAsType(view, R.id.pay_product_money, "field 'productMoneyView'", TextView.class);
    activity.totalMoneyView = Utils.findRequiredViewAsType(view, R.id.pay_total_money, "field 'totalMoneyView'", TextView.class);
    activity.btnPay = Utils.findRequiredViewAsType(view, R.id.pay_btn, "field 'btnPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsBuyActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws IllegalStateException instead
    // of nulling fields again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.addressArea = null;
    activity.addAddressView = null;
    activity.addressDetailArea = null;
    activity.addressNameAndPhoneView = null;
    activity.addressDetailView = null;
    activity.productNameView = null;
    activity.productMoneyView = null;
    activity.totalMoneyView = null;
    activity.btnPay = null;
  }
}
