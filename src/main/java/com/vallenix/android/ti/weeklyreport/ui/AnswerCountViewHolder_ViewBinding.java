/*
 * Butter Knife binding for AnswerCountViewHolder. The constructor finds each of the card's seven
 * views in source by id and assigns it to the matching public field, and unbind sets them all back
 * to null. unbind can run only once: a second call finds target already cleared and throws
 * IllegalStateException.
 */
package com.vallenix.android.ti.weeklyreport.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ti.weeklyreport.ui.chart.PieChartView;

import butterknife.internal.Utils;

public class AnswerCountViewHolder_ViewBinding implements Unbinder {
  private AnswerCountViewHolder target;

  @UiThread
  public AnswerCountViewHolder_ViewBinding(AnswerCountViewHolder target, View source) {
    this.target = target;
    // Each typed lookup throws if the id is missing from source or the view is not of the
    // requested class.
    target.titleCountTextView = Utils.findRequiredViewAsType(source, R.id.title_count_text_view, "field 'titleCountTextView'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
    target.pieChartAnnotationContainer = Utils.findRequiredViewAsType(source, R.id.pie_chart_annotation_container, "field 'pieChartAnnotationContainer'", ViewGroup.class);
    target.countChangeTextView = Utils.findRequiredViewAsType(source, R.id.count_change_text_view, "field 'countChangeTextView'", TextView.class);
    target.countAvgTextView = Utils.findRequiredViewAsType(source, R.id.count_avg_text_view, "field 'countAvgTextView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", TextView.class);
    // arrowView is looked up without a type check, since the field is a plain View.
    target.arrowView = Utils.findRequiredView(source, R.id.arrow_view, "field 'arrowView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AnswerCountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.titleCountTextView = null;
    target.pieChartView = null;
    target.pieChartAnnotationContainer = null;
    target.countChangeTextView = null;
    target.countAvgTextView = null;
    target.commentView = null;
    target.arrowView = null;
  }
}
