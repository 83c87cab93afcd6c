/*
 * Binder that finds each of the dialog's four views in the inflated layout and assigns them to its
 * fields, throwing when a required id is absent. unbind clears those fields again.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import butterknife.internal.Utils;

public class ContinueCouponPayDialog_ViewBinding implements Unbinder {
  public ContinueCouponPayDialog target;

  @UiThread
  public ContinueCouponPayDialog_ViewBinding(ContinueCouponPayDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.couponShowView = Utils.findRequiredViewAsType(source, R.id.coupon_show_view, "field 'couponShowView'", CouponShowView.class);
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueCouponPayDialog target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws. The binder drops its
    // own reference first and then nulls each view field on the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;

    target.couponShowView = null;
    target.buyView = null;
  }
}
