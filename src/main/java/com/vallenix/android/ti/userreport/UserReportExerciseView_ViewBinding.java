/*
 * Binds the five MagicIntView value fields of UserReportExerciseView to views found by id in a
 * source view, and nulls them again on unbind. Because target is cleared first, a second unbind
 * throws IllegalStateException.
 */
package com.vallenix.android.ti.userreport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class UserReportExerciseView_ViewBinding implements Unbinder {
  public UserReportExerciseView target;

  @UiThread
  public UserReportExerciseView_ViewBinding(UserReportExerciseView target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, and a failure stops binding with the field name
    // in the error.
    target.answerCountView = Utils.findRequiredViewAsType(source, R.id.text_answer_count, "field 'answerCountView'", MagicIntView.class);
    target.maxAnswerCountView = Utils.findRequiredViewAsType(source, R.id.text_max_answer_count, "field 'maxAnswerCountView'", MagicIntView.class);
    target.myRankView = Utils.findRequiredViewAsType(source, R.id.text_my_rank, "field 'myRankView'", MagicIntView.class);
    target.totalCountView = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'totalCountView'", MagicIntView.class);
    target.correctRateView = Utils.findRequiredViewAsType(source, R.id.text_correct_rate, "field 'correctRateView'", MagicIntView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportExerciseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerCountView = null;
    target.maxAnswerCountView = null;
    target.myRankView = null;
    target.totalCountView = null;
    target.correctRateView = null;
  }
}
