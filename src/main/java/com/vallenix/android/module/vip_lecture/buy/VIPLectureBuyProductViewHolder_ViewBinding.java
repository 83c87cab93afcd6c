/*
 * Fills the view holder's four text view fields by id from its item view. findRequiredViewAsType
 * throws when any view is missing or of the wrong type. unbind does nothing, so the fields keep
 * their views.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;

import butterknife.internal.Utils;

public class VIPLectureBuyProductViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public VIPLectureBuyProductViewHolder_ViewBinding(VIPLectureBuyProductViewHolder target,
      View source) {

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
    target.payPriceView = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPriceView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
