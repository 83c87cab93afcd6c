/*
 * ButterKnife view binding for PrimeManualPreviewActivity: the constructor finds the back button,
 * select button, both content pages and both tab labels by id in the source view and assigns them
 * to the activity's fields, and unbind clears them.
 */
package com.vallenix.android.essay.prime_manual.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseQuestionPage;
import com.vallenix.android.essay.module.R;

import butterknife.internal.Utils;

public class PrimeManualPreviewActivity_ViewBinding implements Unbinder {
  public PrimeManualPreviewActivity target;

  @UiThread
  public PrimeManualPreviewActivity_ViewBinding(PrimeManualPreviewActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.essayMaterialPage = Utils.findRequiredViewAsType(source, R.id.essay_material_page, "field 'essayMaterialPage'", EssayExerciseMaterialPage.class);
    target.essayQuestionPage = Utils.findRequiredViewAsType(source, R.id.essay_question_page, "field 'essayQuestionPage'", EssayExerciseQuestionPage.class);
    target.materialView = Utils.findRequiredViewAsType(source, R.id.material_view, "field 'materialView'", TextView.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'questionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimeManualPreviewActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so later unbind calls fail the check
    // above.
    this.target = null;

    target.back = null;
    target.select = null;
    target.essayMaterialPage = null;
    target.essayQuestionPage = null;
    target.materialView = null;
    target.questionView = null;
  }
}
