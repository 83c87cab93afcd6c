/*
 * Connects a RewardedTaskHeader holder to its inflated row. The constructor fills the integral,
 * hint and exchange fields by id from the source view.
 */
package com.vallenix.android.module.jingpinban.rewardedtask;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class RewardedTaskAdapter$RewardedTaskHeader_ViewBinding implements Unbinder {
  @UiThread
  public RewardedTaskAdapter$RewardedTaskHeader_ViewBinding(
      RewardedTaskAdapter.RewardedTaskHeader target, View source) {
    // These views must be found in the header layout, because bind and animatePoints write to all
    // three without null checks.
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.exchange = Utils.findRequiredView(source, R.id.exchange, "field 'exchange'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
