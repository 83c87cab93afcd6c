/*
 * Binds StatisticsFragment's seven views from the inflated view by id and casts each to its
 * declared type, failing if a required view is missing or has another type. No reference to the
 * fragment is kept, so unbind has no fields to clear and does nothing.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class StatisticsFragment_ViewBinding implements Unbinder {
  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View view) {
    target.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
    target.itemList = Utils.findRequiredViewAsType(view, R.id.item_list, "field 'itemList'", RecyclerView.class);
    target.chartTitle = Utils.findRequiredViewAsType(view, R.id.score_chart_title, "field 'chartTitle'", TextView.class);
    target.scoreMax = Utils.findRequiredViewAsType(view, R.id.max_score, "field 'scoreMax'", TextView.class);
    target.scoreMiddle = Utils.findRequiredViewAsType(view, R.id.middle_score, "field 'scoreMiddle'", TextView.class);
    target.scoreMin = Utils.findRequiredViewAsType(view, R.id.min_score, "field 'scoreMin'", TextView.class);
    target.scoreListView = Utils.findRequiredViewAsType(view, R.id.score_list, "field 'scoreListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
