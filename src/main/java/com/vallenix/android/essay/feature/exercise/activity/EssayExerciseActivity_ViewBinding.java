/*
 * Binds nine EssayExerciseActivity view fields by id from a layout and clears them on unbind. Each
 * required lookup fails when the id is absent or the view is not of the requested type. The bar,
 * the switch and the two pages use their own classes; controlBar and inputContainer must be
 * ViewGroups, keyboardView a TextView, and the camera and voice views ImageViews. Binding is meant
 * to happen on the UI thread.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseMaterialPage;
import com.vallenix.android.essay.feature.exercise.ui.EssayExerciseQuestionPage;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.ui.QMSwitchView;
import com.vallenix.android.question.common.view.ExerciseBar;

import butterknife.internal.Utils;

public class EssayExerciseActivity_ViewBinding implements Unbinder {
  public EssayExerciseActivity target;

  @UiThread
  public EssayExerciseActivity_ViewBinding(EssayExerciseActivity target, View source) {
    this.target = target;

    target.exerciseBar = Utils.findRequiredViewAsType(source, R.id.exercise_bar, "field 'exerciseBar'", ExerciseBar.class);
    target.qmSwitchView = Utils.findRequiredViewAsType(source, R.id.qm_switch_view, "field 'qmSwitchView'", QMSwitchView.class);
    target.controlBar = Utils.findRequiredViewAsType(source, R.id.control_bar, "field 'controlBar'", ViewGroup.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", ViewGroup.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", ImageView.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", ImageView.class);
    target.essayMaterialPage = Utils.findRequiredViewAsType(source, R.id.essay_material_page, "field 'essayMaterialPage'", EssayExerciseMaterialPage.class);
    target.essayQuestionPage = Utils.findRequiredViewAsType(source, R.id.essay_question_page, "field 'essayQuestionPage'", EssayExerciseQuestionPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssayExerciseActivity target = this.target;
    // Unbinding twice throws, since the first call drops target; the fields are nulled only after
    // this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseBar = null;
    target.qmSwitchView = null;
    target.controlBar = null;
    target.inputContainer = null;
    target.keyboardView = null;
    target.cameraView = null;
    target.voiceView = null;
    target.essayMaterialPage = null;
    target.essayQuestionPage = null;
  }
}
