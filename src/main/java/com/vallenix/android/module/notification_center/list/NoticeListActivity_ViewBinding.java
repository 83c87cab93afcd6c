/*
 * Binds the root ConstraintLayout into roomView, which NoticeListActivity passes to
 * SpinnerController, and clears it on unbind.
 */
package com.vallenix.android.module.notification_center.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;

import butterknife.internal.Utils;

public class NoticeListActivity_ViewBinding implements Unbinder {
  public NoticeListActivity target;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    target.roomView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'roomView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null; clearing roomView stops the activity
    // from holding the view.
    NoticeListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.roomView = null;
  }
}
