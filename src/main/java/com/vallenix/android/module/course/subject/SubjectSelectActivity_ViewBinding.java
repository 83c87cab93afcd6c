/*
 * Sets the activity's container field to the required view with that id and clears it again in
 * unbind. A second unbind throws because the target is already null.
 */
package com.vallenix.android.module.course.subject;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.course.R;
import butterknife.internal.Utils;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
  public SubjectSelectActivity target;

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubjectSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any later unbind hit the exception above.
    this.target = null;

    target.container = null;
  }
}
