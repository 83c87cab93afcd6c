/*
 * Connects QuestionSummaryDialog's @BindView fields to the views of its inflated layout; this is
 * the binding that ButterKnife.bind applies for this dialog. The constructor fills every field at
 * once and unbind clears them again.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class QuestionSummaryDialog_ViewBinding implements Unbinder {
  public QuestionSummaryDialog target;

  @UiThread
  public QuestionSummaryDialog_ViewBinding(QuestionSummaryDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails at binding time with a
    // message naming the field.
    target.contentView = Utils.findRequiredView(source, R.id.summary_bg, "field 'contentView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'titleView'", TextView.class);
    target.answerView = Utils.findRequiredViewAsType(source, R.id.summary_answer, "field 'answerView'", TextView.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.summary_count, "field 'countView'", TextView.class);
    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.summary_options, "field 'optionsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSummaryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    this.target = null;

    target.contentView = null;
    target.titleView = null;
    target.answerView = null;
    target.countView = null;
    target.optionsRecyclerView = null;
  }
}
