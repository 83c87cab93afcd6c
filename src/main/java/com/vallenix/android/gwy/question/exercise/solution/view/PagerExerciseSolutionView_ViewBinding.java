/*
 * Assigns each of the seven bound view fields of PagerExerciseSolutionView by looking up its id in
 * the source view, using the same ids as the @BindView annotations. Each lookup throws when its id
 * is missing, naming the field in the message, so a layout that lacks any of these views fails at
 * bind time rather than later.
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

public class PagerExerciseSolutionView_ViewBinding implements Unbinder {
  /**
   * The typed lookups also cast the found view, so an id that belongs to a view of another class
   * fails here as well.
   */
  @UiThread
  public PagerExerciseSolutionView_ViewBinding(PagerExerciseSolutionView target, View source) {
    target.barDownload = Utils.findRequiredView(
        source, R.id.question_bar_download, "field 'barDownload'");
    target.answerCardView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_answercard, "field 'answerCardView'", ImageView.class);
    target.favoriteView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
    target.moreView = Utils.findRequiredViewAsType(
        source, R.id.question_bar_more, "field 'moreView'", ImageView.class);
    target.solutionBarView = Utils.findRequiredView(
        source, R.id.solution_bar, "field 'solutionBarView'");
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
