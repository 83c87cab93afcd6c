/*
 * Looks up the chart view's trend container, title, axis and distribution views by required
 * lookups in the source view, each failing with the field's name if the view is missing or has the
 * wrong type. The target is kept in a field, and unbind leaves every reference in place.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.question.view.report.ReportDistView;
import com.vallenix.android.business.question.view.report.ReportImageAxis;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class ScoreDistributionRender$ScoreDistributionView_ViewBinding implements Unbinder {
  public ScoreDistributionRender.ScoreDistributionView target;

  @UiThread
  public ScoreDistributionRender$ScoreDistributionView_ViewBinding(
      ScoreDistributionRender.ScoreDistributionView target, View source) {
    this.target = target;

    target.trendContainer = Utils.findRequiredViewAsType(source, R.id.report_trend, "field 'trendContainer'", ViewGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.report_trend_title_view, "field 'titleView'", TextView.class);
    target.axisView = Utils.findRequiredViewAsType(source, R.id.report_trend_axis_view, "field 'axisView'", ReportImageAxis.class);
    target.distView = Utils.findRequiredViewAsType(source, R.id.report_trend_dist_view, "field 'distView'", ReportDistView.class);
  }

  @Override
  public void unbind() {
  }

}
