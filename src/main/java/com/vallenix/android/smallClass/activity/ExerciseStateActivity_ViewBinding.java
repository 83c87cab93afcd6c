/*
 * Looks up the three views of ExerciseStateActivity by id in the given root view and stores them
 * in the activity's fields; each required lookup throws if the id is absent or the view has a
 * different type.
 */
package com.vallenix.android.smallClass.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smallClass.R;

import butterknife.internal.Utils;

public class ExerciseStateActivity_ViewBinding implements Unbinder {
  public ExerciseStateActivity target;

  @UiThread
  public ExerciseStateActivity_ViewBinding(ExerciseStateActivity target, View source) {
    this.target = target;

    // The description string names the field in the error message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.smallclass_titlebar, "field 'titleBar'", TitleBar.class);
    target.stateArea = Utils.findRequiredViewAsType(source, R.id.smallclass_home_state_area, "field 'stateArea'", LinearLayout.class);
    target.tipArea = Utils.findRequiredViewAsType(source, R.id.smallclass_home_tip_area, "field 'tipArea'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
