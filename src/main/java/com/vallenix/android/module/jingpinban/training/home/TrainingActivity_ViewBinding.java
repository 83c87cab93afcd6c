/*
 * Assigns TrainingActivity's list and hint views from a source view; both are required and
 * type-checked. On unbind it clears them and drops the target.
 */
package com.vallenix.android.module.jingpinban.training.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class TrainingActivity_ViewBinding implements Unbinder {
  public TrainingActivity target;

  @UiThread
  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    // The target is kept so that unbind can clear this same activity's fields.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hint = null;

  }
}
