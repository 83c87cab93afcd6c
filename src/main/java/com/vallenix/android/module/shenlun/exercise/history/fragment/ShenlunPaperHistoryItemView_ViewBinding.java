/*
 * ButterKnife-style binding for the paper history row: the constructor writes the five views found
 * under the source view into the row's fields, and unbind clears them again.
 */
package com.vallenix.android.module.shenlun.exercise.history.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import butterknife.internal.Utils;

public class ShenlunPaperHistoryItemView_ViewBinding implements Unbinder {
  /**
   * Holds the bound row until unbind runs; null afterwards marks the bindings as cleared.
   */
  public ShenlunPaperHistoryItemView target;

  @UiThread
  public ShenlunPaperHistoryItemView_ViewBinding(ShenlunPaperHistoryItemView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has a different class.
    target.paperTitleView = Utils.findRequiredViewAsType(source, R.id.paper_title, "field 'paperTitleView'", TextView.class);
    target.checkTimeView = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTimeView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
    target.scoreContainer = Utils.findRequiredViewAsType(source, R.id.score_container, "field 'scoreContainer'", ViewGroup.class);
    target.unfinishedView = Utils.findRequiredViewAsType(source, R.id.unfinished_view, "field 'unfinishedView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShenlunPaperHistoryItemView target = this.target;
    // A second unbind call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperTitleView = null;
    target.checkTimeView = null;
    target.scoreView = null;
    target.scoreContainer = null;
    target.unfinishedView = null;
  }
}
