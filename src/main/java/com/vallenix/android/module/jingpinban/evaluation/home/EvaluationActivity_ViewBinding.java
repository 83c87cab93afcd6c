/*
 * Binds the activity's two annotated fields to views from the given source, and clears them again.
 * The constructor fills ptrFrameLayout and recyclerView and fails if either ID is missing or has
 * the wrong type. unbind nulls both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.module.jingpinban.evaluation.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class EvaluationActivity_ViewBinding implements Unbinder {
  public EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.ptrFrameLayout = null;
    target.recyclerView = null;
  }
}
