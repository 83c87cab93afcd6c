/*
 * Butter Knife binding for AnswerSpeedViewHolder. The constructor finds each of the card's six
 * views in source by id and stores it in the matching public field, and unbind sets them all to
 * null. A second unbind throws IllegalStateException because target has already been cleared.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.ui.chart.HorizontalBarChartView;

import butterknife.internal.Utils;

public class AnswerSpeedViewHolder_ViewBinding implements Unbinder {
  private AnswerSpeedViewHolder target;

  @UiThread
  public AnswerSpeedViewHolder_ViewBinding(AnswerSpeedViewHolder target, View source) {
    this.target = target;
    // Each typed lookup throws if the id is absent from source or the view has another class.
    target.titleSpeedTextView = Utils.findRequiredViewAsType(source, R.id.title_speed_text_view, "field 'titleSpeedTextView'", TextView.class);
    target.horizontalBarChartView = Utils.findRequiredViewAsType(source, R.id.horizontal_bar_chart_view, "field 'horizontalBarChartView'", HorizontalBarChartView.class);
    target.speedChangeTextView = Utils.findRequiredViewAsType(source, R.id.speed_change_text_view, "field 'speedChangeTextView'", TextView.class);
    target.speedAvgTextView = Utils.findRequiredViewAsType(source, R.id.speed_avg_text_view, "field 'speedAvgTextView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", TextView.class);
    // arrowView needs no cast, so the untyped lookup is used.
    target.arrowView = Utils.findRequiredView(source, R.id.arrow_view, "field 'arrowView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AnswerSpeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.titleSpeedTextView = null;
    target.horizontalBarChartView = null;
    target.speedChangeTextView = null;
    target.speedAvgTextView = null;
    target.commentView = null;
    target.arrowView = null;
  }
}
