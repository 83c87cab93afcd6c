/*
 * Fills a VH's name, comment and score fields from its row layout with required lookups that fail
 * with the field's name when a view is missing, while bgView uses an optional lookup.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import butterknife.internal.Utils;

public class ScoreAnalysisRender$VH_ViewBinding implements Unbinder {
  @UiThread
  public ScoreAnalysisRender$VH_ViewBinding(ScoreAnalysisRender.VH target, View source) {
    target.name = Utils.findRequiredViewAsType(source, R.id.score_analysis_name, "field 'name'", TextView.class);
    target.comment = Utils.findRequiredView(source, R.id.score_analysis_comment, "field 'comment'");
    target.score = Utils.findRequiredViewAsType(source, R.id.score_analysis_score, "field 'score'", TextView.class);
    // The optional lookup leaves bgView null when the inflated layout has no view of this id, and
    // VH.bind reads that null to choose row styling.
    target.bgView = Utils.findOptionalViewAsType(source, R.id.solution_score_analysis_leaf_bg, "field 'bgView'", RoundCornerShadowLayout.class);
  }

  @Override
  public void unbind() {
  }

}
