/*
 * Butter Knife binding for WeeklyReportsFragment. The constructor finds the RecyclerView with id
 * list_view in source and stores it in recyclerView. unbind clears that field once and throws
 * IllegalStateException if called again.
 */
package com.vallenix.android.ti.weeklyreport.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class WeeklyReportsFragment_ViewBinding implements Unbinder {
  private WeeklyReportsFragment target;

  @UiThread
  public WeeklyReportsFragment_ViewBinding(WeeklyReportsFragment target, View source) {
    this.target = target;
    // Throws if list_view is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeeklyReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
