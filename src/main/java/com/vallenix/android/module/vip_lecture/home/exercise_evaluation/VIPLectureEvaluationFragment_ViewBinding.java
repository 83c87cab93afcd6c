/*
 * Looks up the welcome text and the modules container in the fragment's root view and assigns them
 * to the fragment's fields. unbind is empty, so the fields keep their views afterwards.
 */
package com.vallenix.android.module.vip_lecture.home.exercise_evaluation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip_lecture.R;
import butterknife.internal.Utils;

public class VIPLectureEvaluationFragment_ViewBinding implements Unbinder {
  @UiThread
  public VIPLectureEvaluationFragment_ViewBinding(VIPLectureEvaluationFragment target,
      View source) {
    // A required lookup throws when the id is absent or the view has another type.
    target.welcomeView = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcomeView'", TextView.class);
    target.modulesContainer = Utils.findRequiredViewAsType(source, R.id.modules_container, "field 'modulesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
