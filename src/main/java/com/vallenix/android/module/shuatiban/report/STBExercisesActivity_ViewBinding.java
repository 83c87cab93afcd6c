/*
 * Binds the activity's recycler view from a source view and clears that reference again on unbind.
 */
package com.vallenix.android.module.shuatiban.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.shuatiban.R;

import butterknife.internal.Utils;

public class STBExercisesActivity_ViewBinding implements Unbinder {
  public STBExercisesActivity target;

  @UiThread
  public STBExercisesActivity_ViewBinding(STBExercisesActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view of RecyclerView type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    STBExercisesActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
