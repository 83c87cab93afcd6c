/*
 * Connects MyQuotaActivity's three view fields to its layout. The constructor finds each id under
 * source and casts it, failing if a view is missing or has the wrong type. unbind nulls the fields
 * and may run only once per binding.
 */
package com.vallenix.android.one_to_one.quota;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class MyQuotaActivity_ViewBinding implements Unbinder {
  public MyQuotaActivity target;

  @UiThread
  public MyQuotaActivity_ViewBinding(MyQuotaActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.subjectQuotaContainer = Utils.findRequiredViewAsType(source, R.id.subject_quota_container, "field 'subjectQuotaContainer'", ViewGroup.class);
    target.qaContainer = Utils.findRequiredViewAsType(source, R.id.qa_container, "field 'qaContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyQuotaActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeat call is caught by the check
    // above.
    this.target = null;

    target.titleBar = null;
    target.subjectQuotaContainer = null;
    target.qaContainer = null;
  }
}
