/*
 * Looks up the six toolbar, pager and index views of WrongPracticeActivity in an inflated view
 * tree and stores them in its fields, then clears them again on unbind.
 */
package com.vallenix.android.gwy.question.practice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class WrongPracticeActivity_ViewBinding implements Unbinder {
  public WrongPracticeActivity target;

  @UiThread
  public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target, View source) {
    this.target = target;

    target.scratchView = Utils.findRequiredViewAsType(source, R.id.question_bar_scratch, "field 'scratchView'", ImageView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.question_bar_delete, "field 'deleteView'", ImageView.class);
    target.favoriteView = Utils.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.question_bar_more, "field 'menuView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    target.questionIndex = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
  }

  @Override
  public void unbind() {
    WrongPracticeActivity target = this.target;
    // A second unbind throws; nulling the target and its view fields means the activity no longer
    // holds the destroyed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratchView = null;
    target.deleteView = null;
    target.favoriteView = null;
    target.menuView = null;
    target.viewPager = null;
    target.questionIndex = null;
  }
}
