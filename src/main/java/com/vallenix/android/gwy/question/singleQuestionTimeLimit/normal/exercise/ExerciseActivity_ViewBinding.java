/*
 * Connects ExerciseActivity's seven @BindView fields to views found under a root view, and clears
 * them again on unbind. The constructor finds each id with the required-view helpers, which throw
 * when a view is missing, and the typed lookups also check the view's class. unbind nulls every
 * field and the target.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class ExerciseActivity_ViewBinding implements Unbinder {
  public ExerciseActivity target;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    target.barDownload = Utils.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
    target.barScratch = Utils.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
    target.barAnswerCard = Utils.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
    target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.question_bar, "field 'exerciseBar'", ExerciseBar.class);
    target.barMore = Utils.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barDownload = null;
    target.barScratch = null;
    target.barAnswerCard = null;
    target.exerciseBar = null;
    target.barMore = null;
    target.viewPager = null;
    target.questionIndexView = null;
  }
}
