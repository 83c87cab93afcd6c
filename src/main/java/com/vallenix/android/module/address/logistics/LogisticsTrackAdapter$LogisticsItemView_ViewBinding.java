/*
 * Fills a LogisticsItemView's time and step text fields by id from a source view when constructed,
 * and nulls them in unbind.
 */
package com.vallenix.android.module.address.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import butterknife.internal.Utils;

public class LogisticsTrackAdapter$LogisticsItemView_ViewBinding implements Unbinder {
  private LogisticsTrackAdapter.LogisticsItemView target;

  @UiThread
  public LogisticsTrackAdapter$LogisticsItemView_ViewBinding(
      LogisticsTrackAdapter.LogisticsItemView target, View source) {
    this.target = target;

    // Throws when either id is missing from the inflated row layout.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'timeView'", TextView.class);
    target.stepInfoView = Utils.findRequiredViewAsType(source, R.id.logistics_step_info, "field 'stepInfoView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsTrackAdapter.LogisticsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.timeView = null;
    target.stepInfoView = null;
  }
}
