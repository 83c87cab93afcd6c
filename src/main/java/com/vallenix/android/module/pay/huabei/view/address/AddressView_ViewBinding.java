/*
 * Binding class that ButterKnife.bind(this) in AddressView locates by its name. The constructor
 * fills AddressView's four view fields from their ids, and unbind clears them again.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class AddressView_ViewBinding implements Unbinder {
  public AddressView target;

  @UiThread
  public AddressView_ViewBinding(AddressView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, with the quoted
    // field name in the message.
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.pay_address_detail_area, "field 'addressArea'", ViewGroup.class);
    target.nameAndPhoneView = Utils.findRequiredViewAsType(source, R.id.address_name_and_phone, "field 'nameAndPhoneView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressView'", TextView.class);
    target.addressAddView = Utils.findRequiredViewAsType(source, R.id.pay_address_add_area, "field 'addressAddView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressArea = null;
    target.nameAndPhoneView = null;
    target.addressView = null;
    target.addressAddView = null;
  }
}
