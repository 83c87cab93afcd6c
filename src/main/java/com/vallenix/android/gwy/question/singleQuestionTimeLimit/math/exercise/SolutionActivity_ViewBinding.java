/*
 * Binds the review screen's title bar, counter and pager views from the root view onto the
 * activity, and clears them again on unbind.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;

import butterknife.internal.Utils;

public class SolutionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; afterwards it is null, which marks the binding as released.
   */
  public SolutionActivity target;

  @UiThread
  public SolutionActivity_ViewBinding(SolutionActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredView(source, R.id.title_bar_back, "field 'backView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
    target.timeWrapperView = Utils.findRequiredView(source, R.id.title_bar_time_wrapper, "field 'timeWrapperView'");
    target.timeView = Utils.findRequiredViewAsType(source, R.id.question_bar_time_text, "field 'timeView'", TextView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'indexView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
  }

  @Override
  public void unbind() {
    SolutionActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so a newly bound field needs a
    // matching line in both places.
    target.backView = null;
    target.titleView = null;
    target.timeWrapperView = null;
    target.timeView = null;
    target.indexView = null;
    target.viewPager = null;
  }
}
