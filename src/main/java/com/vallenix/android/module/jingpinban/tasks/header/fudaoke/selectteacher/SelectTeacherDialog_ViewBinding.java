/*
 * Binds the dialog's RecyclerView field from the inflated content by id and keeps the dialog so
 * that unbind can later clear that field.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class SelectTeacherDialog_ViewBinding implements Unbinder {
  public SelectTeacherDialog target;

  @UiThread
  public SelectTeacherDialog_ViewBinding(SelectTeacherDialog target, View source) {
    this.target = target;

    // A content layout without this id, or with a view of another type there, throws during
    // onCreate.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherDialog target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
