/*
 * Connects ReportScorePanel.scoreChartView to the view with id score_chart_view inside source, and
 * fails if that view is missing or is not an ArcProgressView. unbind clears the field and drops
 * the target, so calling unbind a second time throws IllegalStateException.
 */
package com.vallenix.android.business.question.view.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.chart.ArcProgressView;
import com.vallenix.android.business.question.R;

import butterknife.internal.Utils;

public class ReportScorePanel_ViewBinding implements Unbinder {
  public ReportScorePanel target;

  @UiThread
  public ReportScorePanel_ViewBinding(ReportScorePanel target, View source) {
    this.target = target;

    target.scoreChartView = Utils.findRequiredViewAsType(source, R.id.score_chart_view, "field 'scoreChartView'", ArcProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportScorePanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreChartView = null;
  }
}
