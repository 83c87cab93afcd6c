/*
 * ButterKnife binding for SectionHeadView. The constructor looks up the three views by id under
 * the source view and assigns them to the target's fields, and unbind clears them again. unbind
 * may be called only once per binding.
 */
package com.vallenix.android.question.common.view.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class SectionHeadView_ViewBinding implements Unbinder {
  public SectionHeadView target;

  @UiThread
  public SectionHeadView_ViewBinding(SectionHeadView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name is used in the error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.section_head_title, "field 'titleView'", TextView.class);
    target.customView = Utils.findRequiredViewAsType(source, R.id.section_head_custom, "field 'customView'", ViewGroup.class);
    target.collapseView = Utils.findRequiredViewAsType(source, R.id.section_head_collapse, "field 'collapseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeadView target = this.target;
    // this.target is set to null before the fields are cleared, so a second unbind throws instead
    // of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.customView = null;
    target.collapseView = null;
  }
}
