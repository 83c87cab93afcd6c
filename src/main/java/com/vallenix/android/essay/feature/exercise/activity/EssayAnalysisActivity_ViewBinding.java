/*
 * Binds the five EssayAnalysisActivity view fields from a layout by id, and unbinding nulls them
 * again. Each lookup uses ButterKnife's required-view helpers, which throw when the id is missing
 * or the view has a different type. controlBar is taken as a plain View, so only its presence is
 * checked. The constructor is meant to run on the UI thread.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.feature.exercise.ui.EssayAnalysisQuestionPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.QMSwitchView;
import com.vallenix.android.question.common.view.ExerciseBar;

import butterknife.internal.Utils;

public class EssayAnalysisActivity_ViewBinding implements Unbinder {
  public EssayAnalysisActivity target;

  @UiThread
  public EssayAnalysisActivity_ViewBinding(EssayAnalysisActivity target, View source) {
    this.target = target;

    target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.exercise_bar, "field 'exerciseBar'", ExerciseBar.class);
    target.qmSwitchView = Utils.findRequiredViewAsType(source, R.id.qm_switch_view, "field 'qmSwitchView'", QMSwitchView.class);
    target.controlBar = Utils.findRequiredView(source, R.id.control_bar, "field 'controlBar'");
    target.essayMaterialPage = Utils.findRequiredViewAsType(source, R.id.essay_material_page, "field 'essayMaterialPage'", EssayExerciseMaterialPage.class);
    target.essayQuestionPage = Utils.findRequiredViewAsType(source, R.id.essay_question_page, "field 'essayQuestionPage'", EssayAnalysisQuestionPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayAnalysisActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseBar = null;
    target.qmSwitchView = null;
    target.controlBar = null;
    target.essayMaterialPage = null;
    target.essayQuestionPage = null;
  }
}
