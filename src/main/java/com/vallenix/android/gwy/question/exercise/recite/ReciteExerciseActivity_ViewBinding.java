/*
 * Binds the activity's four toolbar buttons, pager, exercise bar and question index from the
 * inflated layout, and clears them again. The constructor looks up each view by id, using the
 * field name in the error raised when a view is missing, and sets it on the activity; unbind nulls
 * the same fields and can run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;

import butterknife.internal.Utils;

public class ReciteExerciseActivity_ViewBinding implements Unbinder {
  public ReciteExerciseActivity target;

  @UiThread
  public ReciteExerciseActivity_ViewBinding(ReciteExerciseActivity target, View source) {
    this.target = target;

    target.barDownload = Utils.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
    target.barScratch = Utils.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
    target.barAnswerCard = Utils.findRequiredView(source, R.id.question_bar_answercard, "field 'barAnswerCard'");
    target.barMore = Utils.findRequiredView(source, R.id.question_bar_more, "field 'barMore'");
    // The typed lookups also check that the found view is of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.questionBar = Utils.findRequiredViewAsType(source, R.id.question_bar, "field 'questionBar'", ExerciseBar.class);
    target.questionIndex = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbinding.
    target.barDownload = null;
    target.barScratch = null;
    target.barAnswerCard = null;
    target.barMore = null;
    target.viewPager = null;
    target.questionBar = null;
    target.questionIndex = null;
  }
}
