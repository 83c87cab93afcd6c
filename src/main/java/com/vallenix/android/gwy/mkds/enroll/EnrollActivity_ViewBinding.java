/*
 * Connects EnrollActivity's three view fields to the inflated layout. The constructor finds each
 * view by id in source and assigns it, failing when a view is missing or has the wrong type, and
 * unbind sets the fields back to null.
 */
package com.vallenix.android.gwy.mkds.enroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.mkds.R;

public class EnrollActivity_ViewBinding implements Unbinder {
  public EnrollActivity target;

  @UiThread
  public EnrollActivity_ViewBinding(EnrollActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", ViewGroup.class);
    target.failContentView = Utils.findRequiredViewAsType(source, R.id.fail_content, "field 'failContentView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentView = null;
    target.failContentView = null;
  }
}
