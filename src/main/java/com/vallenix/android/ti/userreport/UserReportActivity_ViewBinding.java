/*
 * Connects UserReportActivity's view fields to the views of an inflated layout and clears them
 * again on unbind. The constructor looks up each required view by id, checks its type and stores
 * it on the target. unbind nulls the same fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.vallenix.android.ti.userreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.magic.MagicScrollView;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.view.HeaderTipView;

import butterknife.internal.Utils;

public class UserReportActivity_ViewBinding implements Unbinder {
  public UserReportActivity target;

  @UiThread
  public UserReportActivity_ViewBinding(UserReportActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.report_bar, "field 'titleBar'", TitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.magic_scroll_view, "field 'scrollView'", MagicScrollView.class);
    target.headerTipView = Utils.findRequiredViewAsType(source, R.id.header_tip_view, "field 'headerTipView'", HeaderTipView.class);
    target.forecastView = Utils.findRequiredViewAsType(source, R.id.user_report_forecast_view, "field 'forecastView'", UserReportForecastView.class);
    target.timestampView = Utils.findRequiredViewAsType(source, R.id.text_timestamp, "field 'timestampView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind is rejected by the
    // check above.
    this.target = null;

    target.titleBar = null;
    target.scrollView = null;
    target.headerTipView = null;
    target.forecastView = null;
    target.timestampView = null;
  }
}
