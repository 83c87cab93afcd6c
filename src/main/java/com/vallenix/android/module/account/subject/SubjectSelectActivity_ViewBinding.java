/*
 * Assigns the four bound views of SubjectSelectActivity from the given root, and each lookup
 * throws if its id is missing. unbind nulls the views and the target, throwing on a second call.
 * No click listeners are wired here, because the activity sets its own in onCreate.
 */
package com.vallenix.android.module.account.subject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.Utils;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
  public SubjectSelectActivity target;

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target, View source) {
    this.target = target;

    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.stepIndex = Utils.findRequiredViewAsType(source, R.id.step_index, "field 'stepIndex'", TextView.class);
    target.stepTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'stepTitle'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubjectSelectActivity target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.stepIndex = null;
    target.stepTitle = null;
    target.submit = null;
  }
}
