/*
 * Fills the four view fields of a ScoreVH from its inflated row with required lookups, each of
 * which fails with an error naming the field if the view is missing or has another type. The
 * constructor keeps no reference to the holder, and unbind does nothing.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import butterknife.internal.Utils;

public class ScoreAnalysisRender$ScoreVH_ViewBinding implements Unbinder {
  @UiThread
  public ScoreAnalysisRender$ScoreVH_ViewBinding(ScoreAnalysisRender.ScoreVH target,
      View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.score_analysis_name, "field 'name'", TextView.class);
    target.comment = Utils.findRequiredView(source, R.id.score_analysis_comment, "field 'comment'");
    target.score = Utils.findRequiredViewAsType(source, R.id.score_analysis_score, "field 'score'", DiscreteProgressBar.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.solution_score_analysis_leaf_bg, "field 'bgView'", RoundCornerShadowLayout.class);
  }

  @Override
  public void unbind() {
  }

}
