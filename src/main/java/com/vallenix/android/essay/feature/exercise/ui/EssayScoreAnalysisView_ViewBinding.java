/*
 * ButterKnife binding for EssayScoreAnalysisView. The constructor looks up the required tree view
 * in the source view and stores it on the target, and unbind clears that field and the stored
 * target.
 */
package com.vallenix.android.essay.feature.exercise.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.module.R;

import butterknife.internal.Utils;

public class EssayScoreAnalysisView_ViewBinding implements Unbinder {
  public EssayScoreAnalysisView target;

  @UiThread
  public EssayScoreAnalysisView_ViewBinding(EssayScoreAnalysisView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.scoreAnalysisTreeView = Utils.findRequiredViewAsType(source, R.id.score_analysis_tree_view, "field 'scoreAnalysisTreeView'", EssayScoreAnalysisTreeView.class);
  }

  @Override
  public void unbind() {
    EssayScoreAnalysisView target = this.target;
    // A second unbind call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreAnalysisTreeView = null;
  }
}
