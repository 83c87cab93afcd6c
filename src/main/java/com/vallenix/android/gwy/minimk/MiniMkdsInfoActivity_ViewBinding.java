/*
 * Binds MiniMkdsInfoActivity's content container, time tip and description views from the inflated
 * layout, and nulls them in unbind. renderInfo and showLoadError rely on these fields being set
 * before data arrives.
 */
package com.vallenix.android.gwy.minimk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MiniMkdsInfoActivity_ViewBinding implements Unbinder {
  public MiniMkdsInfoActivity target;

  @UiThread
  public MiniMkdsInfoActivity_ViewBinding(MiniMkdsInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view has another type.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
    target.timeTipView = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTipView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.minijam_desc, "field 'descView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniMkdsInfoActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.timeTipView = null;
    target.descView = null;
  }
}
