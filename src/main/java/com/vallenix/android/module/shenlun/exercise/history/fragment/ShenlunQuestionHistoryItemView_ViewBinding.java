/*
 * ButterKnife-style binding for the question history row: the constructor resolves the six views
 * under the source view into the row's public fields, and unbind nulls them all once.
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

public class ShenlunQuestionHistoryItemView_ViewBinding implements Unbinder {
  /**
   * Keeps the bound row until unbind; a null value means the bindings are already cleared.
   */
  public ShenlunQuestionHistoryItemView target;

  @UiThread
  public ShenlunQuestionHistoryItemView_ViewBinding(ShenlunQuestionHistoryItemView target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another class, so
    // these fields are never left null.
    target.paperTitleView = Utils.findRequiredViewAsType(source, R.id.paper_title, "field 'paperTitleView'", TextView.class);
    target.paperSourceView = Utils.findRequiredViewAsType(source, R.id.paper_source, "field 'paperSourceView'", TextView.class);
    target.checkTimeView = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTimeView'", TextView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
    target.scoreContainer = Utils.findRequiredViewAsType(source, R.id.score_container, "field 'scoreContainer'", ViewGroup.class);
    target.unfinishedView = Utils.findRequiredViewAsType(source, R.id.unfinished_view, "field 'unfinishedView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShenlunQuestionHistoryItemView target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperTitleView = null;
    target.paperSourceView = null;
    target.checkTimeView = null;
    target.scoreView = null;
    target.scoreContainer = null;
    target.unfinishedView = null;
  }
}
