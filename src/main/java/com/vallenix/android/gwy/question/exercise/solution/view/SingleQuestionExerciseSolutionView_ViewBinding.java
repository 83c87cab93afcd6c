/*
 * Assigns the six bound view fields of SingleQuestionExerciseSolutionView by looking up each id in
 * the source view. Each lookup throws when its id is absent, naming the field, and the typed ones
 * also check the view's class, so a mismatched layout fails at bind time. viewPager is taken from
 * the solution_view_pager id here.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class SingleQuestionExerciseSolutionView_ViewBinding implements Unbinder {
  @UiThread
  public SingleQuestionExerciseSolutionView_ViewBinding(SingleQuestionExerciseSolutionView target,
      View source) {
    target.barDownload = Utils.findRequiredView(
        source, R.id.question_bar_download, "field 'barDownload'");
    target.answerCardView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_answercard, "field 'answerCardView'", ImageView.class);
    target.favoriteView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
    target.moreView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_more, "field 'moreView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(
        source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    target.questionIndex = Utils.findRequiredViewAsType(
        source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
  }

  @Override
  public void unbind() {
    // This binding keeps no references, so there is nothing to release.
  }
}
