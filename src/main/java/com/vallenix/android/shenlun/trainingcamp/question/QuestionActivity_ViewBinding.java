/*
 * Binds QuestionActivity's six view fields to views found by id under a source view, and clears
 * them again on unbind. Each lookup is required, so a missing view fails at bind time with the
 * field name in the message instead of leaving a null field.
 */
package com.vallenix.android.shenlun.trainingcamp.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.question.common.view.ExerciseBar;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.shenlun.trainingcamp.R;

import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // The typed lookups also cast, so a view of a different class under that id fails here as
    // well.
    target.scratchView = Utils.findRequiredViewAsType(source, R.id.question_bar_scratch, "field 'scratchView'", ImageView.class);
    target.answerCardView = Utils.findRequiredView(source, R.id.question_bar_answercard, "field 'answerCardView'");
    target.moreView = Utils.findRequiredView(source, R.id.question_bar_more, "field 'moreView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.question_view_pager, "field 'viewPager'", ViewPager.class);
    target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'exerciseBar'", ExerciseBar.class);
    target.questionIndexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndexView'", QuestionIndexView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratchView = null;
    target.answerCardView = null;
    target.moreView = null;
    target.viewPager = null;
    target.exerciseBar = null;
    target.questionIndexView = null;
  }
}
